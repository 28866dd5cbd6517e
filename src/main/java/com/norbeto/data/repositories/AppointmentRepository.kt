package com.norbeto.data.repositories

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.error.NetworkErrorHandler
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.usecases.GetSelectedSubscription
import app.log.Logger
import app.config.RequestResult

class AppointmentRepository(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val subscription: GetSelectedSubscription,
    private val ioDispatcher: CoroutineDispatcher
) {

    // Emits Loading, then either Success or a mapped Error
    fun getBookedSwapBlocksWithFlow(): Flow<RequestResult<List<BookedSwapBlock>>> = flow {
        emit(RequestResult.Loading)
        // Any exception in the call is turned into a mapped Error instead of escaping the flow.
        val result = try {
            val response = frontendApi.getAllAppointments()
            // Only response.result reaches the caller; the rest of the response is dropped.
            RequestResult.Success(response.result)
        } catch (e: Exception) {
            // A null exception message is concatenated as the text "null".
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)

    /**
     * For the booking and cancelling use cases: the booked blocks are not kept here (every
     * getBookedSwapBlocksWithFlow asks the backend), so there is nothing to clear.
     */
    fun clearCachedBookedSwapBlocks() = Unit

    fun getSwapTypeForAppointment(queryOptions: Map<String, String>): Flow<RequestResult<String>> = flow {
        emit(RequestResult.Loading)
        val result = try {
            // With no cached subscription, a null id is still passed to the request.
            val subscriptionId = subscription.getSelectedCachedSubscription()?.uuid
            val response = frontendApi.getSwapTypeForAppointment(
                subscriptionId,
                queryOptions
            )
            // Only swapType reaches the caller; other response fields are dropped.
            RequestResult.Success(response.swapType)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)
}
