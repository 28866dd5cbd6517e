package com.norbeto.data.repositories.device

import com.norbeto.data.api.FrontendApi
import com.norbeto.data.api.requests.BodyDeviceId
import com.norbeto.data.error.NetworkErrorHandler
import core.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.log.Logger

class DeviceRepositoryImpl(
    private val frontendApi: FrontendApi,
    private val networkCallExecutor: NetworkResult.NetworkCallExecutor
) : DeviceRepository {

    /**
     * Emits exactly one value, with no Loading first. Failures are logged and mapped to
     * NetworkResult.Error rather than thrown.
     */
    override fun updateDeviceId(deviceToken: String): Flow<NetworkResult<Unit>> = flow {
        val result: NetworkResult<Unit> = try {
            frontendApi.sendFirebaseDeviceId(BodyDeviceId(deviceToken))
            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            Logger.forest.logError("execute with Exception : " + e.message)
            NetworkResult.Error(NetworkErrorHandler.mapError(e))
        }
        // emit stays outside the try, so downstream exceptions are not caught and turned into an
        // Error.
        emit(result)
    }
}
