/*
 * Classifies Retrofit failures by HTTP status and, in matchesErrorCode, by the errorCode parsed
 * from the JSON error body. Any throwable that is not an HttpException never matches.
 */
package app.config

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.norbeto.utils.ErrorResponseDTO
import retrofit2.HttpException

fun Throwable.getErrorBody(): String? = if (this is HttpException) {
    // Reading the error body consumes it, so callers should keep the returned string.
    response()?.errorBody()?.string()
} else {
    null
}

fun Throwable.isBadRequest() = (this is HttpException && code() == 400)
fun Throwable.isNotFound() = (this is HttpException && code() == 404)
fun Throwable.isGone() = (this is HttpException && code() == 410)

fun Throwable.matchesErrorCode(errorBody: String, stateCode: Int, expectedResponseCode: String): Boolean {
    return if (this is HttpException && code() == stateCode) {
        val errorResponse = try {
            Gson().fromJson(errorBody, ErrorResponseDTO::class.java)
        } catch (ex: JsonSyntaxException) {
            // Malformed JSON makes the match false rather than throwing.
            null
        }
        errorResponse?.errorCode == expectedResponseCode
    } else {
        false
    }
}
