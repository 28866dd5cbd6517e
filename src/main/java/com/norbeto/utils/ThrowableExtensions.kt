package com.norbeto.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

/**
 * Will fetch the errorBody() from a Throwable
 */
fun Throwable.getErrorBody(): String? {
    // Reads the body out of the response, which can be read only once. Returns null for anything
    // other than an HttpException.
    return (this as? HttpException)?.response()?.errorBody()?.string()
}

/**
 * Will test if a given throwable matches 404
 */
fun Throwable.hasErrorCodeFourHundredFour(): Boolean {
    return this is HttpException && this.code() == 404
}

/**
 * Will test if a given throwable matches 400
 */
fun Throwable.hasErrorCodeFourHundred(): Boolean {
    return this is HttpException && this.code() == 400
}

/**
 * Will test if a given throwable matches 410
 */
fun Throwable.hasErrorCodeFourHundredTen(): Boolean {
    return this is HttpException && this.code() == 410
}

/**
 * Checks the HTTP code and compares the errorCode of the ErrorResponseDTO parsed from errorBody
 */
fun Throwable.responseCodeMatchesResponse(
    errorBody: String,
    expectedErrorCode: Int,
    expectedResponseCode: String
): Boolean {
    return (this is HttpException && this.code() == expectedErrorCode) &&
        try {
            // Malformed JSON gives null, so the check is false.
            Gson().fromJson(errorBody, ErrorResponseDTO::class.java)?.errorCode
        } catch (e: JsonSyntaxException) {
            null
        } == expectedResponseCode
}
