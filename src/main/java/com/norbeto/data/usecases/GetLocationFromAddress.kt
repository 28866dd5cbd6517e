/*
 * Resolves a typed address to a Location by looking up the first autocomplete prediction's place
 * by its id and stamping the caller's street, house number and zip code onto it; thrown failures
 * come out as an error result.
 */
package com.norbeto.data.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import app.config.RequestResult
import app.config.mapResultSuccess
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.norbeto.data.models.Location
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetLocationFromAddress(
    private val getAutocompleteLocation: GetAutocompleteLocation,
    private val getPlaceById: GetPlaceById,
    private val ioDispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        streetName: String,
        houseNumber: String,
        zipCode: String
    ): Flow<RequestResult<Location>> =
        getAutocompleteLocation(
            street = streetName,
            houseNumber = houseNumber,
            zipCode = zipCode
        ).map { autocompletePredictions: List<AutocompletePrediction> ->
            autocompletePredictions.firstOrNull() ?: throw Throwable("Location not found")
        }.flatMapLatest { autocompletePrediction: AutocompletePrediction ->
            val placeId: String = autocompletePrediction.placeId
            // flatMapLatest cancels this lookup if the autocomplete flow emits again, so only the
            // newest prediction's place is returned.
            getPlaceById(placeId)
                .mapResultSuccess { location: Location ->
                    location.copy(
                        street = streetName,
                        houseNumber = houseNumber,
                        zipCode = zipCode
                    )
                }
        }.catch {
            // Catches the empty-prediction throwable and any other upstream failure, emits one
            // Error and ends the flow; flowOn then runs all upstream work on ioDispatcher.
            emit(RequestResult.Error(throwable = it))
        }.flowOn(ioDispatcher)
}
