/*
 * Streams a file into an OkHttp request body while reporting upload progress as a percentage
 * through an RxJava emitter. Length comes from the file and content type from the wrapped body,
 * whose own bytes are never written. writeTo reads the file in fixed chunks straight to the sink.
 */
package com.norbeto.data.api.responses

import io.reactivex.FlowableEmitter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class CountingRequestBody(
    private val file: File,
    private val requestBody: RequestBody,
    private val progressEmitter: FlowableEmitter<Float>
) : RequestBody() {
    /**
     * Returns the file size in bytes, or -1 if an IOException is caught.
     */
    override fun contentLength(): Long {
        return try {
            file.length()
        } catch (e: IOException) {
            e.printStackTrace()
            -1
        }
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    /**
     * Progress is bytes written so far divided by file length, times 100. For a 10,000-byte file,
     * the first 2,048-byte chunk gives 20.48, which is emitted and stored.
     */
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        var percentageStored = 0f
        FileInputStream(file).use { fis ->
            var read: Int = fis.read(buffer)
            while (read != -1) {
                uploaded += read
                sink.write(buffer, 0, read)
                read = fis.read(buffer)
                val percentage = uploaded.toFloat() / fileLength.toFloat() * 100f
                // Only emit when progress moved by more than one percent, or on completion
                if (percentage - percentageStored > 1 || percentage == 100f) {
                    progressEmitter.onNext(percentage)
                    percentageStored = percentage
                }
            }
        }
    }

    companion object {
        /**
         * Byte size of each file read and sink write.
         */
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
