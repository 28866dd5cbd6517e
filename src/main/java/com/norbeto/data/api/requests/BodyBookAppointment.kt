/*
 * Holds the JSON request body for booking an appointment, which Gson serializes using the
 * @SerializedName keys, along with a mutable Builder for filling it in one field at a time.
 * Callers chain the Builder's setters, each of which returns the same Builder, and then call
 * build() to copy the current values into a new immutable body. The build step does no validation,
 * so every field that was never set goes out with its default value.
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class BodyBookAppointment(
    @SerializedName("customerUserId")
    val customerUserId: String,
    @SerializedName("vehicleId")
    val vehicleId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("housenumber")
    val housenumber: String,
    @SerializedName("housenumberSuffix")
    val housenumberSuffix: String,
    @SerializedName("zipcode")
    val zipcode: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("assetCode")
    val assetCode: String,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("key")
    val key: String,
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("assetMissingReport")
    val assetMissingReport: AssetMissingReport? = null,
) {
    /**
     * Every String defaults to "", both coordinates default to 0.0, and assetMissingReport
     * defaults to null. Because Builder is a data class, it also provides copy() and value
     * equality, so a partly filled builder can be cloned before it is changed further.
     */
    data class Builder(
        var customerUserId: String = "",
        var vehicleId: String = "",
        var type: String = "",
        var source: String = "",
        var date: String = "",
        var time: String = "",
        var street: String = "",
        var housenumber: String = "",
        var housenumberSuffix: String = "",
        var zipcode: String = "",
        var city: String = "",
        var country: String = "",
        var assetCode: String = "",
        var remarks: String = "",
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var key: String = "",
        var subscriptionId: String = "",
        var assetMissingReport: AssetMissingReport? = null,
    ) {
        fun customerUserId(customerUserId: String) = apply {
            this.customerUserId = customerUserId
        }

        fun vehicleId(vehicleId: String) = apply {
            this.vehicleId = vehicleId
        }

        fun type(type: String) = apply {
            this.type = type
        }

        fun source(source: String) = apply {
            this.source = source
        }

        fun date(date: String) = apply {
            this.date = date
        }

        fun time(time: String) = apply {
            this.time = time
        }

        fun street(street: String) = apply {
            this.street = street
        }

        /**
         * The camel-cased setter name differs from the field it writes, which is housenumber and
         * is serialized under the key "housenumber".
         */
        fun houseNumber(housenumber: String) = apply {
            this.housenumber = housenumber
        }

        fun housenumberSuffix(housenumberSuffix: String) = apply {
            this.housenumberSuffix = housenumberSuffix
        }

        /**
         * Writes the zipcode field, which is serialized as "zipcode", even though this setter is
         * named zipCode.
         */
        fun zipCode(zipCode: String) = apply {
            this.zipcode = zipCode
        }

        fun city(city: String) = apply {
            this.city = city
        }

        fun country(country: String) = apply {
            this.country = country
        }

        fun assetCode(assetCode: String) = apply {
            this.assetCode = assetCode
        }

        fun remarks(remarks: String) = apply {
            this.remarks = remarks
        }

        /**
         * A coordinate that is never set is sent as 0.0, because build() cannot tell a default
         * apart from a value that was supplied.
         */
        fun latitude(latitude: Double) = apply {
            this.latitude = latitude
        }

        fun longitude(longitude: Double) = apply {
            this.longitude = longitude
        }

        fun key(key: String) = apply {
            this.key = key
        }

        fun subscriptionId(subscriptionId: String) = apply {
            this.subscriptionId = subscriptionId
        }

        /**
         * Accepts null so that a report set earlier can be cleared. With Gson's default settings,
         * a null field is left out of the serialized JSON.
         */
        fun assetMissingReport(assetMissingReport: AssetMissingReport?) = apply {
            this.assetMissingReport = assetMissingReport
        }

        /**
         * Reads the builder's current values at call time, so later setter calls do not affect
         * bodies that were already built.
         */
        fun build() = BodyBookAppointment(
            customerUserId = customerUserId,
            vehicleId = vehicleId,
            type = type,
            source = source,
            date = date,
            time = time,
            street = street,
            housenumber = housenumber,
            housenumberSuffix = housenumberSuffix,
            zipcode = zipcode,
            city = city,
            country = country,
            assetCode = assetCode,
            remarks = remarks,
            latitude = latitude,
            longitude = longitude,
            key = key,
            subscriptionId = subscriptionId,
            assetMissingReport = assetMissingReport,
        )
    }
}
