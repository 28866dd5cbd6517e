/*
 * Rewrites each outgoing request so it goes to the base URL held by DeveloperModeRepository. That
 * setting is read again for every request, so a change applies to the next call.
 */
package com.norbeto.data.api.network.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import app.log.Logger
import com.norbeto.data.repositories.DeveloperModeRepository
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Redirects every request to the scheme and host of the currently selected base URL.
 */
@Instrumented
class HostSelectionInterceptor(
    private val developerModeRepository: DeveloperModeRepository
) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val baseUrl = developerModeRepository.getBaseUrl().toHttpUrl()
        val uri = request.url.newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .build()

        val requestBuilder: Request = OkHttp3Instrumentation.build(
            request.newBuilder()
                .url(uri)
        )

        Logger.logDebug("New Url : %s", uri.host)

        return chain.proceed(requestBuilder)
    }
}
