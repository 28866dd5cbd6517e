/*
 * Gson model for one add-on with a name, an optional price and its ISO currency code.
 */
package com.norbeto.data.api.responses.addons

import com.google.gson.annotations.SerializedName

data class AddonsResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("currencyIsoCode")
    val currencyIsoCode: String
)
