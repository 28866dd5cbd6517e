/*
 * Holds a relocation availability result read by Gson. Availability and reason arrive as plain
 * strings rather than enums, and the nested enums list string ids for those values.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class AvailabilityRelocation(
    @SerializedName("availability")
    val availability: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("relocationRegionCode")
    val relocationRegionCode: String?
) {

    /**
     * Each id matches its constant's name exactly.
     */
    enum class Reason(val id: String) {
        None("None"),
        RelocationAddressInDifferentCountry("RelocationAddressInDifferentCountry"),
        SubscriptionHasAppointmentsInFuture("SubscriptionHasAppointmentsInFuture"),
        SubscriptionTypeIsHeavyUser("SubscriptionTypeIsHeavyUser")
    }

    /**
     * Here the ids differ from the constant names, so "NotAvailable" matches the id of
     * NOT_AVAILABLE but not its name.
     */
    enum class Availability(val id: String) {
        AVAILABLE("Available"),
        NOT_AVAILABLE("NotAvailable")
    }
}
