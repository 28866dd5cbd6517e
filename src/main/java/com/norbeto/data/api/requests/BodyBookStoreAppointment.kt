/*
 * Request body for booking a store appointment, which Gson serializes with each field under its
 * @SerializedName key. Callers either construct it directly or fill a Builder through chained
 * setters and then call build(), which copies the builder's current values into a new body. Every
 * field is nullable, so fields that are never set stay null.
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class BodyBookStoreAppointment(
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("subscriptionId")
    val subscriptionId: String?,
    @SerializedName("locationId")
    val locationId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("assetMissingReport")
    val assetMissingReport: AssetMissingReport? = null,
) {

    /**
     * Each property starts as null and is a public var, so it can be set directly or through the
     * setter of the same name.
     */
    data class Builder(
        var customerId: String? = null,
        var subscriptionId: String? = null,
        var locationId: String? = null,
        var type: String? = null,
        var source: String? = null,
        var date: String? = null,
        var startTime: String? = null,
        var remarks: String? = null,
        var key: String? = null,
        var assetMissingReport: AssetMissingReport? = null,
    ) {

        /**
         * Every setter uses apply to return this same builder, so calls chain, e.g.
         * Builder().customerId("c").date("d").build().
         */
        fun customerId(customerId: String?) = apply { this.customerId = customerId }

        fun subscriptionId(subscriptionId: String?) = apply { this.subscriptionId = subscriptionId }

        fun locationId(locationId: String?) = apply { this.locationId = locationId }

        fun type(type: String?) = apply { this.type = type }

        fun source(source: String?) = apply { this.source = source }

        fun date(date: String?) = apply { this.date = date }

        fun startTime(startTime: String?) = apply { this.startTime = startTime }

        fun remarks(remarks: String?) = apply { this.remarks = remarks }

        fun key(key: String?) = apply { this.key = key }

        fun assetMissingReport(assetMissingReport: AssetMissingReport?) =
            apply { this.assetMissingReport = assetMissingReport }

        /**
         * Arguments are passed by position in the constructor's order, and nine of them are
         * String?. Swapping two would still compile but would send the values under the wrong
         * keys.
         */
        fun build() = BodyBookStoreAppointment(
            customerId,
            subscriptionId,
            locationId,
            type,
            source,
            date,
            startTime,
            remarks,
            key,
            assetMissingReport,
        )
    }
}
