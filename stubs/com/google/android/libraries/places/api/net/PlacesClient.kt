// Stand-in for the Places SDK client (com.google.android.libraries.places:places is not served for
// this build). Autocomplete is a case-insensitive search over the streets of addresses.tsv; a typed
// house number within a street's range makes the prediction a full address. fetchPlace looks the
// prediction's id up again. Results come back as play-services Tasks.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import java.text.Normalizer

class PlacesClient internal constructor(private val streets: List<Places.Street>) {

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        if (request.cancellationToken?.isCancellationRequested == true) return Tasks.forCanceled()
        // This stub ignores the types filter and the session token, while in the Places SDK a
        // types filter limits the predictions to those place types.
        val words = request.query.orEmpty().split(' ', ',').filter { it.isNotBlank() }
        val predictions = if (words.isEmpty()) emptyList() else streets
            .filter { request.country == null || it.countryCode.equals(request.country, ignoreCase = true) }
            .mapNotNull { predict(it, words) }
            .take(MAX_PREDICTIONS)
        // This task is already complete when it is returned, unlike the SDK's, which completes
        // after a network request.
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val id = request.placeId
        val houseNumber = id.substringAfter('/', "").ifEmpty { null }
        val street = streets.find { it.id == id.substringBefore('/') }
            ?.takeIf { houseNumber == null || houseNumberIn(it, houseNumber) }
            ?: return Tasks.forException(IllegalArgumentException("No place with id $id"))
        val components = listOfNotNull(
            houseNumber?.let { AddressComponent(it, it, listOf("street_number")) },
            AddressComponent(street.name, street.name, listOf("route")),
            AddressComponent(street.city, street.city, listOf("locality")),
            AddressComponent(street.postalCode, street.postalCode, listOf("postal_code")),
            AddressComponent(street.country, street.countryCode, listOf("country")),
        )
        val fields = request.placeFields
        val place = Place(
            id = id.takeIf { Place.Field.ID in fields },
            name = listOfNotNull(street.name, houseNumber).joinToString(" ").takeIf { Place.Field.NAME in fields },
            latLng = LatLng(street.latitude, street.longitude).takeIf { Place.Field.LAT_LNG in fields },
            addressComponents = AddressComponents(components).takeIf { Place.Field.ADDRESS_COMPONENTS in fields },
        )
        return Tasks.forResult(FetchPlaceResponse(place))
    }

    /** Every word must start a word of the street's address, except one that is a house number in its range. */
    private fun predict(street: Places.Street, words: List<String>): AutocompletePrediction? {
        val addressWords = normalize("${street.name} ${street.postalCode} ${street.city} ${street.country} ${street.countryCode}")
            .split(' ', '-') + normalize(street.postalCode).replace(" ", "")
        var houseNumber: String? = null
        for (word in words) {
            val typed = normalize(word)
            when {
                houseNumber == null && houseNumberIn(street, typed) -> houseNumber = word
                addressWords.none { it.startsWith(typed) } -> return null
            }
        }
        val streetPart = listOfNotNull(street.name, houseNumber).joinToString(" ")
        return AutocompletePrediction(
            placeId = houseNumber?.let { "${street.id}/$it" } ?: street.id,
            fullText = "$streetPart, ${street.postalCode} ${street.city}, ${street.country}",
            matchedWords = words,
        )
    }

    private fun houseNumberIn(street: Places.Street, word: String): Boolean =
        HOUSE_NUMBER.matches(word) && word.takeWhile(Char::isDigit).toInt() in street.lowest..street.highest

    private fun normalize(text: String): String =
        Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
            .replace(MARKS, "")
            .replace("ß", "ss").replace("ø", "o").replace("æ", "ae")

    private companion object {
        const val MAX_PREDICTIONS = 5
        val HOUSE_NUMBER = Regex("\\d{1,5}[a-zA-Z]?")
        val MARKS = Regex("\\p{Mn}+")
    }
}
