/*
 * Thin pass-through to AppointmentRepository for the geofence polygons of a business unit and
 * asset. It offers them both as an Rx Single and as a Flow of NetworkCallExecutor states, and adds
 * no mapping or error handling of its own.
 */
package com.norbeto.data.usecases

import com.norbeto.data.models.GeofenceAreas
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.utils.NetworkCallExecutor
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetGeofencePolygons @Inject constructor(
    private val appointRepo: AppointmentRepository
) {

    fun get(businessUnitId: String, assetId: String): Single<GeofenceAreas> {
        return appointRepo.getGeofencePolygons(businessUnitId, assetId)
    }

    fun getWithFlow(businessUnitId: String, assetId: String): Flow<NetworkCallExecutor<GeofenceAreas>> {
        return appointRepo.getGeofencePolygonsWithFlow(businessUnitId, assetId)
    }
}
