/*
 * Downloads the subscription contract and writes it into a PDF file in a contracts directory,
 * reporting progress as a flow of RequestResult values. Each collection emits Loading, creates the
 * directory and file, then collects the repository's contract flow and turns its Success into a
 * written file or its Error into a logged Error. Writing, catching and emitting are kept in a
 * private helper that emits through the outer collector. Everything upstream of flowOn runs on the
 * injected dispatcher.
 */
package com.norbeto.data.usecases

import android.content.Context
import app.config.RequestResult
import com.norbeto.utils.createDirectory
import com.norbeto.utils.createPdfFile
import com.norbeto.utils.toFile
import app.log.Logger
import com.norbeto.data.repositories.SubscriptionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.io.InputStream

/**
 * Caches the contract and returns it as a file.
 */
class GetContractUseCase(
    private val context: Context,
    private val subscriptionRepository: SubscriptionRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The flow is cold, so each collection emits Loading first and then creates a new file before
     * any network result arrives.
     */
    operator fun invoke(): Flow<RequestResult<File>> = flow {
        emit(RequestResult.Loading)

        val cacheDir = createDirectory(context, CONTRACTS_DIRECTORY)
        val file: File = createPdfFile(
            name = CONTRACT_FILE_NAME_PREFIX,
            directory = cacheDir,
        )

        // Repository Loading results are dropped, since Loading was already emitted above.
        subscriptionRepository.getContract().collect {
            when (it) {
                is RequestResult.Success -> convertByteStreamToFile(
                    collector = this,
                    stream = it.data.byteStream(),
                    file = file,
                )

                is RequestResult.Error -> {
                    // Only the message is logged; the same Error instance is passed on.
                    Logger.logError(it.throwable.message)
                    emit(it)
                }

                else -> { /* no-op */
                }
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Needed because the helper catches every Exception type.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun convertByteStreamToFile(
        collector: FlowCollector<RequestResult<File>>,
        stream: InputStream,
        file: File,
    ) {
        // A write failure becomes an Error emission instead of an exception, so the collector
        // never sees it thrown.
        try {
            val to = file.toURI()
            stream.toFile(to)
            collector.emit(RequestResult.Success(file))
        } catch (exception: Exception) {
            // If there is an error we should remove the file
            file.delete()
            collector.emit(RequestResult.Error(exception))
        }
    }

    /**
     * Removes every cached contract at once; does nothing if the directory is absent.
     */
    fun deleteContractDirectory() {
        val directory = File(context.cacheDir, CONTRACTS_DIRECTORY)
        if (directory.exists()) {
            directory.deleteRecursively()
        }
    }

    companion object {
        private const val CONTRACTS_DIRECTORY = "/contracts/"
        private const val CONTRACT_FILE_NAME_PREFIX = "Norbeto_contract_"
    }
}
