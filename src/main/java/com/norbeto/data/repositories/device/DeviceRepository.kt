/*
 * Contract for sending a device token to the backend as a result flow.
 */
package com.norbeto.data.repositories.device

import app.config.RequestResult
import kotlinx.coroutines.flow.Flow

interface DeviceRepository {
    fun updateDeviceId(deviceToken: String): Flow<RequestResult<Unit>>
}
