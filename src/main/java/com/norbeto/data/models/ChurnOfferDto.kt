/*
 * Gson-decoded churn offer result: a status plus an optional offer.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class ChurnOfferDto(
    @SerializedName("status") val status: AvailableOffersStatusEnum,
    @SerializedName("offer") val offer: AvailableOffer?
)
