/*
 * Decides whether a coordinate lies inside the service geofence. It parses polygons from
 * coordinate text and tests each one with PolyUtil.containsLocation. The Rx path prefers the
 * business unit and asset of the scanned asset, falling back to the first asset of the selected
 * subscription. The Flow path reads only the cached subscription. Both paths share
 * mapToPolygonList, and a point is inside if any polygon contains it.
 */
package com.norbeto.data.usecases

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.norbeto.data.models.GeofenceAreas
import com.norbeto.utils.NetworkCallExecutor
import com.norbeto.utils.mapResultSuccess
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject

class LocationIsInsideServiceArea @Inject constructor(
    private val getScannedAsset: GetScannedAsset,
    private val geofencePolygons: GetGeofencePolygons,
    private val getSelectedSubscription: GetSelectedSubscription
) {
    operator fun invoke(location: LatLng): Single<Boolean> {
        return getScannedAsset.execute()
            .flatMap {
                // If the scanned asset has a null businessUnitId, requireNotNull throws
                // IllegalArgumentException inside flatMap. This fails the Single instead of
                // falling back to the subscription.
                geofencePolygons.get(
                    businessUnitId = requireNotNull(it.businessUnitId) { "businessUnitId should not be null" },
                    assetId = it.assetId
                ).toMaybe()
            }
            .switchIfEmpty(Single.defer { getUserGeofence() })
            .map { mapToPolygonList(it) }
            .map { polygons ->
                polygons.any { PolyUtil.containsLocation(location, it, false) }
            }
    }

    fun invokeWithFlow(location: LatLng): Flow<NetworkCallExecutor<Boolean>> {
        // With no cached subscription, mapNotNull drops the null and the Flow completes without
        // emitting anything.
        return flowOf(getSelectedSubscription.getSelectedCachedSubscription())
            .mapNotNull { it }
            .flatMapConcat {
                // A subscription with no assets sends an empty assetId.
                geofencePolygons.getWithFlow(
                    businessUnitId = it.businessUnitId,
                    assetId = it.assets.firstOrNull()?.assetId.orEmpty()
                )
            }
            .mapResultSuccess {
                mapToPolygonList(it)
                    .any { polygon -> PolyUtil.containsLocation(location, polygon, false) }
            }
    }

    private fun getUserGeofence(): Single<GeofenceAreas> {
        return getSelectedSubscription()
            .flatMapSingle { subscription ->
                geofencePolygons.get(
                    businessUnitId = subscription.businessUnitId,
                    assetId = subscription.assets.firstOrNull()?.assetId.orEmpty()
                )
            }
    }

    /**
     * Each coordinate string is read as "lat,lng". For example, " 40.1,-3.7 " is trimmed and split
     * into LatLng(40.1, -3.7). Null areas or coordinate lists are skipped, and distinct removes
     * identical strings before parsing.
     */
    private fun mapToPolygonList(areas: GeofenceAreas): List<List<LatLng>> {
        val polygonList = mutableListOf<List<LatLng>>()

        areas.polygons?.forEach { area ->
            area?.coordinates?.let { coordinates ->
                val polygons = mutableListOf<LatLng>()
                coordinates.distinct().forEach {
                    it?.trim()?.split(",")?.let { splitCoordinates ->
                        polygons.add(
                            LatLng(
                                splitCoordinates[0].toDouble(),
                                splitCoordinates[1].toDouble()
                            )
                        )
                    }
                }
                polygonList.add(polygons)
            }
        }

        return polygonList
    }
}
