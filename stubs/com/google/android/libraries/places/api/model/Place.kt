// Stand-in for the Places SDK's place model (com.google.android.libraries.places:places is not
// served for this build): a place found in the stand-in's address list, holding the fields asked for.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place internal constructor(
    val id: String?,
    val name: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?,
) {
    enum class Field { ID, NAME, LAT_LNG, ADDRESS_COMPONENTS }
}

class AddressComponents internal constructor(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class AddressComponent internal constructor(
    val name: String,
    val shortName: String?,
    val types: List<String>,
)
