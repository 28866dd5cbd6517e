/*
 * Turns a postal address into a place-detail result. The address parts go to the autocomplete
 * lookup, and the place id of its first prediction is passed to the place-by-id lookup. Any
 * exception thrown along the way is emitted as an error result in the same flow.
 */
package com.norbeto.data.usecases.planning_engine

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.norbeto.data.usecases.GetAutocompleteLocation
import com.norbeto.data.usecases.GetPlaceById
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import app.config.RequestResult
import com.norbeto.data.models.Location

class GetUserHomeLocationUseCase(
    private val getAutocompleteLocation: GetAutocompleteLocation,
    private val getPlaceById: GetPlaceById
) {

    operator fun invoke(
        street: String,
        houseNumber: String,
        zipCode: String,
        city: String,
        country: String
    ): Flow<RequestResult<Location>> {
        return getAutocompleteLocation.invoke(
            street = street,
            houseNumber = houseNumber,
            zipCode = zipCode,
            city = city,
            countryCode = country
        ).map {
            // An empty prediction list is thrown here, so the catch below reports it as an error
            // instead of passing null on.
            return@map it.firstOrNull()
                ?: throw Throwable("Location not found")
        }.flatMapConcat { prediction: AutocompletePrediction -> getPlaceById.invoke(prediction.placeId) }
            .catch {
                emit(RequestResult.Error(it))
            }
    }
}
