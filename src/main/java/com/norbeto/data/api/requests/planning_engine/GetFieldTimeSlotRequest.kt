/*
 * Holds an appointment id, an address and optional coordinates as one immutable value, assembled
 * through a chained builder. Each setter stores one value and returns the same builder, so calls
 * can come in any order. A repeated call overwrites the earlier value. build() then copies the
 * current values into a new request.
 */
package com.norbeto.data.api.requests.planning_engine

data class GetFieldTimeSlotRequest(
    val appointmentId: String,
    val street: String,
    val houseNumber: String?,
    val houseNumberSuffix: String?,
    val postalCode: String,
    val city: String,
    val countryCode: String,
    val longitude: Double?,
    val latitude: Double?,
) {
    class Builder {
        /**
         * If this or any other lateinit field is left unset, build() throws
         * UninitializedPropertyAccessException. So appointmentId, street, postalCode, city and
         * countryCode must all be set before building.
         */
        private lateinit var appointmentId: String
        private lateinit var street: String
        private var houseNumber: String? = null
        private var houseNumberSuffix: String? = null
        private lateinit var postalCode: String
        private lateinit var city: String
        private lateinit var countryCode: String
        /**
         * Coordinates start at 0.0, not null, so a request built without calling longitude() or
         * latitude() carries 0.0. Only an explicit null argument yields null.
         */
        private var longitude: Double? = 0.0
        private var latitude: Double? = 0.0

        /**
         * Reads the fields at call time, so one builder can produce several requests, and setter
         * calls made afterwards affect only later builds.
         */
        fun build() = GetFieldTimeSlotRequest(
            appointmentId = appointmentId,
            street = street,
            houseNumber = houseNumber,
            houseNumberSuffix = houseNumberSuffix,
            postalCode = postalCode,
            city = city,
            countryCode = countryCode,
            longitude = longitude,
            latitude = latitude,
        )

        fun appointmentId(appointmentId: String): Builder {
            this.appointmentId = appointmentId
            return this
        }

        fun street(street: String): Builder {
            this.street = street
            return this
        }

        fun houseNumber(houseNumber: String?): Builder {
            this.houseNumber = houseNumber
            return this
        }

        fun houseNumberSuffix(houseNumberSuffix: String?): Builder {
            this.houseNumberSuffix = houseNumberSuffix
            return this
        }

        fun postalCode(postalCode: String): Builder {
            this.postalCode = postalCode
            return this
        }

        fun city(city: String): Builder {
            this.city = city
            return this
        }

        fun countryCode(countryCode: String): Builder {
            this.countryCode = countryCode
            return this
        }

        fun longitude(longitude: Double?): Builder {
            this.longitude = longitude
            return this
        }

        fun latitude(latitude: Double?): Builder {
            this.latitude = latitude
            return this
        }
    }
}
