/*
 * Downloads the selected subscription's contract and writes it as a PDF under a contracts
 * directory, then emits that file. The target file is chosen before the request, so doOnError can
 * delete it if the download or the write fails.
 */
package com.norbeto.data.usecases

import android.content.Context

import com.norbeto.data.repositories.SelectedSubscriptionRepository
import com.norbeto.utils.createDirectory
import com.norbeto.utils.createPdfFile
import com.norbeto.utils.toFile

import io.reactivex.Single

import java.io.File

class GetContract(
    private val context: Context,
    private val selectedSubscriptionRepository: SelectedSubscriptionRepository
) {

    fun invoke(): Single<File> {
        // Directory and file are resolved when invoke is called, not when the returned Single is
        // subscribed.
        val directory = createDirectory(context, CONTRACTS_DIRECTORY)
        val pdfFile = createPdfFile(CONTRACT_FILE_NAME_PREFIX, directory)

        return selectedSubscriptionRepository.getContract()
            .map {
                val byteStream = it.byteStream()
                val uri = pdfFile.toURI()
                byteStream.toFile(uri)
            }
            .doOnError { pdfFile.delete() }
            .map { pdfFile }
    }

    companion object {
        private const val CONTRACTS_DIRECTORY = "/contracts/"
        private const val CONTRACT_FILE_NAME_PREFIX = "Norbeto_contract_"
    }

}
