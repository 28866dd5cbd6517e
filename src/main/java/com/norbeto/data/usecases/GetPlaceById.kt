/*
 * Looks up one place by its ID through the Places client and reports progress as a flow of request
 * results: Loading first, then Success with a parsed Location, or Error with the failure. The
 * fetch callbacks push results into the callbackFlow, and getLocation maps the place's address
 * components into Location fields by their types. The flow stays open after a result until the
 * collector stops.
 */
package com.norbeto.data.usecases

import app.config.RequestResult
import app.log.Logger
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.norbeto.data.models.Location
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class GetPlaceById(
    private val placesClient: PlacesClient,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Only these fields are requested, and getLocation reads the lat/lng and the address
     * components, so dropping LAT_LNG or ADDRESS_COMPONENTS would leave it without its data.
     */
    private val placeFields = listOf(
        Place.Field.ID,
        Place.Field.NAME,
        Place.Field.LAT_LNG,
        Place.Field.ADDRESS_COMPONENTS
    )

    operator fun invoke(placeId: String) = callbackFlow {
        trySend(RequestResult.Loading)

        val token = CancellationTokenSource()
        val request = FetchPlaceRequest.newInstance(placeId, placeFields)
        placesClient.fetchPlace(request).addOnSuccessListener { response ->
            val place = response.place
            // A place with no address components leaves the callback without sending anything, so
            // collectors see only Loading.
            val components = place.addressComponents?.asList() ?: return@addOnSuccessListener
            val parsed = getLocation(place, components)
            trySend(RequestResult.Success(parsed))
        }.addOnFailureListener { exception ->
            trySend(RequestResult.Error(exception))
            Logger.logError("Place not found: %s", exception.message)
        }
        // Suspends until collection is cancelled, which keeps the callbacks able to send; the flow
        // does not complete on its own after Success or Error.
        awaitClose {
            token.cancel()
        }
    }.flowOn(ioDispatcher)

    private fun getLocation(
        place: Place,
        components: List<AddressComponent>
    ): Location {
        val latLng = place.latLng ?: throw IllegalArgumentException("Place LatLng should not be null")
        // A missing component becomes an empty string rather than null.
        val route = findComponent(components, "route")?.name.orEmpty()
        val streetNumber = findComponent(components, "street_number")?.name.orEmpty()
        val postalCode = findComponent(components, "postal_code")?.name.orEmpty()
        // Takes the first component, in list order, whose types include either locality or
        // postal_town.
        val locality = components.find { "locality" in it.types || "postal_town" in it.types }?.name.orEmpty()
        val country = findComponent(components, "country")?.name.orEmpty()
        // The same country component supplies both the full name and the short name.
        val countryIsoCode = findComponent(components, "country")?.shortName.orEmpty()
        return Location(
            name = "",
            latLng = latLng,
            street = route,
            houseNumber = streetNumber,
            houseNumberSuffix = "",
            zipCode = postalCode,
            city = locality,
            country = country,
            countryCode = countryIsoCode
        )
    }

    private fun findComponent(components: List<AddressComponent>, type: String) =
        components.find { type in it.types }
}
