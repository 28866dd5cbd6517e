/*
 * Pairs an obvaNix and a churnOffer object that Gson reads from one response.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class AvailableOffersResponse(
    @SerializedName("obvaNix") val obvaNix: ObvaNixDto,
    @SerializedName("churnOffer") val churnOffer: ChurnOfferDto
)
