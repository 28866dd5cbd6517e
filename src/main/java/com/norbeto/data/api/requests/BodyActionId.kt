/*
 * Gson request body holding a single nullable action id under "ActionId".
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class BodyActionId(
    @SerializedName("ActionId")
    val actionId: String?,
)
