/*
 * Turns a file into a request body typed image/jpeg, then wraps it in CountingRequestBody along
 * with the file and a Float emitter.
 */
package com.norbeto.data.api.network

import com.norbeto.data.api.responses.CountingRequestBody
import io.reactivex.FlowableEmitter
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

private fun createRequestBody(file: File): RequestBody {
    // The media type is fixed, so every file is labelled JPEG whatever it holds.
    return file.asRequestBody("image/jpeg".toMediaType())
}

fun createUploadRequestBody(file: File, progressEmitter: FlowableEmitter<Float>): RequestBody {
    val requestBody = createRequestBody(file)
    return CountingRequestBody(
        file,
        requestBody,
        progressEmitter
    )
}
