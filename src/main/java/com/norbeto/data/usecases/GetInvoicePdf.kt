/*
 * Downloads an invoice PDF from a URL and writes it into a month-named file in an invoices
 * directory, exposed as a flow of RequestResult values. The directory and file are made when
 * invoke is called, and each repository result is mapped through flatMapLatest into a short inner
 * flow. A Success writes the body on the IO dispatcher and emits the file, a failed write deletes
 * the file, and repository errors are logged and re-emitted.
 */
package com.norbeto.data.usecases

import android.content.Context
import app.config.RequestResult
import com.norbeto.utils.createDirectory
import com.norbeto.utils.createPdfFile
import com.norbeto.utils.toFile
import app.log.Logger
import com.norbeto.data.repositories.InvoiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import java.io.File

/**
 * Caches the invoice PDF and returns it as a file.
 */
class GetInvoicePdf(
    private val context: Context,
    private val invoiceRepository: InvoiceRepository
) {

    /**
     * The file is created here, before collection, so every emission of the returned flow writes
     * to the same file.
     */
    operator fun invoke(
        month: String,
        pdfUrl: String
    ): Flow<RequestResult<File>> {
        val cacheDir = createDirectory(
            context = context,
            name = INVOICES_DIRECTORY
        )

        // For month "05" the name begins "<prefix>_05_", followed by whatever
        // createPdfFile adds.
        val pdfFile = createPdfFile(
            name = "${INVOICE_FILE_NAME_PREFIX}_${month}_",
            directory = cacheDir
        )

        // flatMapLatest cancels an inner flow still writing when the repository emits a newer
        // result.
        return invoiceRepository.getPdf(pdfUrl).flatMapLatest {
            flow {
                when (it) {
                    RequestResult.Loading -> emit(RequestResult.Loading)
                    is RequestResult.Success -> {
                        try {
                            // There is no flowOn on this flow, so the blocking write is moved to
                            // the IO dispatcher here.
                            withContext(Dispatchers.IO) {
                                val inputStream = it.data.byteStream()
                                inputStream.toFile(pdfFile.toURI())
                            }
                            emit(RequestResult.Success(pdfFile))
                        } catch (exception: Exception) {
                            // If there is an error we should remove the file
                            pdfFile.delete()
                            emit(RequestResult.Error(exception))
                        }
                    }
                    is RequestResult.Error -> {
                        Logger.logError(it.throwable, "Error downloading invoice PDF")
                        // A new Error wraps the same throwable.
                        emit(RequestResult.Error(it.throwable))
                    }
                }
            }
        }
    }

    /**
     * Deletes all cached invoices, not just one month; does nothing if the directory is absent.
     */
    fun deleteInvoiceDirectory() {
        val directory = File(context.cacheDir, INVOICES_DIRECTORY)
        if (directory.exists()) {
            directory.deleteRecursively()
        }
    }

    companion object {
        private const val INVOICES_DIRECTORY = "/invoices/"
        private const val INVOICE_FILE_NAME_PREFIX = "Norbeto"
    }
}
