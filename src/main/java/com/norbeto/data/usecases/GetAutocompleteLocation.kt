/*
 * Streams Google Places address autocomplete predictions for a partly known address as a cold
 * flow. Each collection builds a request with a new session token and its own cancellation token.
 * It then bridges the Places Task callbacks into the flow. On success the prediction list is sent
 * once, and the flow stays open until the collector stops, which cancels the request. On failure
 * the flow closes with the exception, so the collector sees it thrown.
 */
package com.norbeto.data.usecases

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import app.log.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class GetAutocompleteLocation(private val placesClient: PlacesClient, private val ioDispatcher: CoroutineDispatcher) {
    private fun getRequest(
        street: String,
        houseNumber: String? = null,
        zipCode: String? = null,
        city: String? = null,
        countryCode: String? = null
    ): FindAutocompletePredictionsRequest.Builder {
        // Missing parts become empty strings, but their spaces stay. Street "Main" with only city
        // "Town" gives "Main   Town", with three spaces.
        val query = "$street ${houseNumber ?: ""} ${zipCode ?: ""} ${city ?: ""}"
        // Results are limited to the address type. When a country code is given they are also
        // limited to that country; a null code is passed through unchanged.
        return FindAutocompletePredictionsRequest.builder()
            .setCountry(countryCode)
            .setTypesFilter(listOf("address"))
            .setSessionToken(AutocompleteSessionToken.newInstance())
            .setQuery(query)
    }

    operator fun invoke(
        street: String,
        houseNumber: String? = null,
        zipCode: String? = null,
        city: String? = null,
        countryCode: String? = null
    ): Flow<List<AutocompletePrediction>> = callbackFlow {
        val cancellationSource = CancellationTokenSource()

        val autocompletePredictions = getRequest(street, houseNumber, zipCode, city, countryCode)
            .setCancellationToken(cancellationSource.token)
            .build()
            .let(placesClient::findAutocompletePredictions)

        autocompletePredictions
            .addOnSuccessListener {
                // trySend does not suspend, so it can be called from the Places callback.
                trySend(it.autocompletePredictions)
            }
            .addOnFailureListener { exception: Exception ->
                close(exception)
                Logger.logError("Place not found: %s", exception.message)
            }
        // Cancels the pending request when the collector goes away
        awaitClose {
            cancellationSource.cancel()
        }
    }.flowOn(ioDispatcher)
}
