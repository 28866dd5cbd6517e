/*
 * Exposes LocationService's location updates through an invoke call, adding nothing.
 */
package com.norbeto.data.usecases

import location.flow.LocationService

class GetUserLocationUseCase(private val locationService: LocationService) {
    operator fun invoke() = locationService.locationUpdates()
}
