/*
 * Request body holding the id of the chosen subscription type.
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class BodyChosenSubscriptionTypeId(
    @SerializedName("chosenSubscriptionTypeId")
    val chosenSubscriptionTypeId: String,
)
