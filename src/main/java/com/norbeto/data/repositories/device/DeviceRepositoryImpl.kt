/*
 * Sends the device token to the backend inside a cold flow and turns the call's outcome into one
 * RequestResult. The call runs again on every collection. No dispatcher is applied, so it runs in
 * the collector's context.
 */
package com.norbeto.data.repositories.device

import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.requests.BodyDeviceId
import com.norbeto.data.error.NetworkErrorHandler
import app.config.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.log.Logger

class DeviceRepositoryImpl(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: RequestResult.NetworkCallExecutor
) : DeviceRepository {

    /**
     * Emits exactly one value, with no Loading first. Failures are logged and mapped to
     * RequestResult.Error rather than thrown.
     */
    override fun updateDeviceId(deviceToken: String): Flow<RequestResult<Unit>> = flow {
        val result: RequestResult<Unit> = try {
            // The response value is not used; any call that returns without throwing counts as
            // Success.
            frontendApi.sendFirebaseDeviceId(BodyDeviceId(deviceToken))
            RequestResult.Success(Unit)
        } catch (e: Exception) {
            Logger.logError("execute with Exception : " + e.message)
            RequestResult.Error(NetworkErrorHandler.mapError(e))
        }
        emit(result)
    }
}
