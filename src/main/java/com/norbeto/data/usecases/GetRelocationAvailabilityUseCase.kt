/*
 * Geocodes a street address and, once that succeeds, asks the repository for relocation
 * availability at the resulting coordinates.
 */
package com.norbeto.data.usecases

import app.config.flatMapLatestResultSuccess
import com.norbeto.data.repositories.talnevan.ObbeRaRepository

class GetRelocationAvailabilityUseCase(
    private val obbeRaRepository: ObbeRaRepository,
    private val getLocationFromAddress: GetLocationFromAddress
) {

    /**
     * For each successful location, onFetchLongLat runs first, taking longitude then latitude,
     * which is the reverse of the repository's argument order; then the availability request runs.
     */
    operator fun invoke(
        streetName: String,
        houseNumber: String,
        zipCode: String,
        onFetchLongLat: (Double, Double) -> Unit
    ) = getLocationFromAddress(streetName, houseNumber, zipCode)
        .flatMapLatestResultSuccess { location ->
            onFetchLongLat(location.latLng.longitude, location.latLng.latitude)
            obbeRaRepository.getRelocationAvailability(
                latitude = location.latLng.latitude,
                longitude = location.latLng.longitude
            )
        }
}
