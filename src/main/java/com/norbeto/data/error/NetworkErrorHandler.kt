/*
 * Translates socket and Retrofit failures into NetworkError values and reports unsuccessful HTTP
 * responses to Firebase Crashlytics as non-fatal exceptions. mapError is the entry point. For an
 * HttpException it first logs the response through private helpers that read the request body and
 * the error body as strings, then maps status 500 to ServerError. Every other exception passes
 * through unchanged.
 */
package com.norbeto.data.error

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NetworkErrorHandler {

    companion object {

        private const val INTERNAL_SERVER_ERROR = 500

        /**
         * Timeouts and unknown hosts become singletons; a 404 HttpException, for example, is
         * logged to Crashlytics and returned as is.
         */
        fun mapError(throwable: Throwable): Throwable {
            return when (throwable) {
                is SocketTimeoutException -> NetworkError.SocketTimeoutError
                is UnknownHostException -> NetworkError.NoConnectionError
                is HttpException -> {
                    logNonFatalExceptionsToFirebase(throwable.response())
                    when {
                        throwable.code() == INTERNAL_SERVER_ERROR -> NetworkError.ServerError
                        else -> throwable
                    }
                }
                else -> throwable
            }
        }

        private fun bodyToString(body: RequestBody?): String {
            return try {
                val buffer = Buffer()
                // A null body leaves the buffer empty, so an empty string comes back; an
                // IOException while writing yields the fixed fallback text.
                body?.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: IOException) {
                "did not work"
            }
        }

        private fun logNonFatalExceptionsToFirebase(response: Response<*>?) {
            if (response != null) {
                // Successful responses produce no report.
                if (!response.isSuccessful) {
                    val errorCode = response.code()
                    val url = response.raw().request.url
                    val method = response.raw().request.method
                    val messageResponse = errorToJsonString(response)
                    val bodyString = bodyToString(response.raw().request.body)
                    with(FirebaseCrashlytics.getInstance()) {
                        // Add a bunch of customized keys to be associated with the crash report.
                        if (method != "GET" && bodyString != null) {
                            // Only the body length is attached, never its content.
                            setCustomKey("bodySent", "${bodyString.length} characters")
                        }

                        if (messageResponse != null) {
                            setCustomKey("Message", messageResponse)
                        }
                        setCustomKey("Method", method)
                        // The numeric status code and the URL fill the nserror keys.
                        setCustomKey("nserror-code", errorCode)
                        setCustomKey("nserror-domain", url.toString())

                        // The recorded exception folds the URL, error body and status code into
                        // one message.
                        recordException(Throwable("URL: $url \nResponse : { message: $messageResponse, status code: $errorCode}"))
                    }
                }
            }
        }

        private fun errorToJsonString(response: Response<*>): String {
            return try {
                // Gets the json response as a string
                if (response.errorBody() != null) {
                    // string() reads and closes the error body, so it is consumed here.
                    response.errorBody()!!.string()
                } else {
                    ""
                }
            } catch (e: IOException) {
                // On a read failure, an empty message goes into the report.
                e.printStackTrace()
                ""
            }
        }
    }
}
