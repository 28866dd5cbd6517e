/*
 * Holds one offer as Gson reads it from JSON keys matching its fields, with prices and dates left
 * as unparsed strings and discount and duration as integers.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class AvailableOffer(
    @SerializedName("originalPrice") val originalPrice: String,
    @SerializedName("discountedPrice") val discountedPrice: String,
    @SerializedName("discountPercentage") val discountPercentage: Int,
    @SerializedName("durationInMonths") val durationInMonths: Int,
    @SerializedName("currentDate") val currentDate: String,
    @SerializedName("dueDate") val dueDate: String,
    @SerializedName("title") val title: String
)
