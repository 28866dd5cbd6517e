/*
 * Exposes the invoice list and an invoice PDF as cold flows built on FrontendApi calls. Each flow
 * emits Loading, then exactly one Success or Error, and then completes. Any Exception from the
 * call is logged and turned into an Error through NetworkErrorHandler. Because of flowOn, the flow
 * bodies run on ioDispatcher while collection stays on the caller's context, and every new
 * collection repeats the network request.
 */
package com.norbeto.data.repositories

import app.config.RequestResult
import app.log.Logger
import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.responses.invoice.Invoice
import com.norbeto.data.error.NetworkErrorHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

class InvoiceRepository(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getInvoices(): Flow<RequestResult<List<Invoice>>> = flow {
        emit(RequestResult.Loading)
        val result: RequestResult<List<Invoice>> = try {
            RequestResult.Success(frontendApi.getInvoices().invoices)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)

    fun getPdf(pdfUrl: String): Flow<RequestResult<ResponseBody>> = flow {
        emit(RequestResult.Loading)
        val result: RequestResult<ResponseBody> = try {
            RequestResult.Success(frontendApi.getInvoicePdf(pdfUrl))
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }.flowOn(ioDispatcher)
}
