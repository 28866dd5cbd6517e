/*
 * Fetches the payment recipient as a cold flow that emits Loading and then one Success or mapped
 * Error each time it is collected.
 */
package com.norbeto.data.repositories.payments

import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.payments.RecipientResponse
import com.norbeto.data.error.NetworkErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.log.Logger
import app.config.RequestResult

class PaymentRepositoryImpl(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor
) : PaymentRepository {

    override fun getRecipient(): Flow<RequestResult<RecipientResponse>> = flow {
        emit(RequestResult.Loading)
        // Exceptions from the call are logged with their message and mapped by the network error
        // handler, so collectors receive an Error value instead of the exception.
        val response = try {
            RequestResult.Success(frontendApi.getRecipient())
        } catch (e: Exception) {
            Logger.logError("execute with Exception : ${e.message}")
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(response)
    }
}
