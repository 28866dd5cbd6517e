/*
 * Models the three outcomes of resolving a user's location; only the success case carries a
 * Location and a "street houseNumber" display string.
 */
package lormeNex

import com.norbeto.data.models.Location

sealed interface LocationState {
    object LocationLoading : LocationState
    object LocationError : LocationState
    data class LocationSuccess(val location: Location) : LocationState {
        fun getStreetAndHouseNumber() = "${location.street} ${location.houseNumber}"

        override fun toString() = "Success(location=$location)"
    }
}
