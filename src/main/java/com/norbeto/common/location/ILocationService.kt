/*
 * Declares a source that streams map coordinates as a flow, where a null value is allowed.
 */
package com.norbeto.common.location

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow

interface ILocationService {
    fun requestLocationUpdates(): Flow<LatLng?>
}
