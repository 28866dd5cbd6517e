/*
 * For requests whose full URL contains the configured endpoint substring, it undoes
 * percent-encoding of & and = so they reach the server as literal characters. All other requests
 * pass through unchanged.
 */
package com.norbeto.data.api.network.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class RequestDecodeInterceptor(private val endpointToIntercept: String) :
    Interceptor {

    private fun decodeUrlEncodedString(urlEncodedString: String): String {
        // Only these two escapes are decoded. For example, ?q=a%3Db%26c=d becomes ?q=a=b&c=d,
        // while sequences such as %20 stay encoded.
        val newStr = urlEncodedString.replace("%26", "&")
        return newStr.replace("%3D", "=")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlEncodedString = request.url.toString()

        return if (urlEncodedString.contains(endpointToIntercept)) {
            val newUrl = decodeUrlEncodedString(urlEncodedString)

            val requestBuilder: Request = OkHttp3Instrumentation.build(
                request.newBuilder()
                    .url(newUrl)
            )

            chain.proceed(requestBuilder)
        } else {
            chain.proceed(request)
        }
    }
}
