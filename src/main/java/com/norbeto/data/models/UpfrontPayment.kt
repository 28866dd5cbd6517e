/*
 * Gson maps the JSON key upfrontPayment onto one Double field.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class UpfrontPayment(
    @field:SerializedName("upfrontPayment")
    val upfrontPayment: Double
)
