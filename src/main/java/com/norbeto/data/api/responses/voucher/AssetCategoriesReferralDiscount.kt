/*
 * Holds referral discount amounts per asset category, with Gson mapping the hyphenated JSON keys
 * onto camelCase Kotlin properties.
 */
package com.norbeto.data.api.responses.voucher

import com.google.gson.annotations.SerializedName

data class AssetCategoriesReferralDiscount(
    @SerializedName("dlu")
    val dlu: Double,
    @SerializedName("pwr-seven")
    val pwrSeven: Double,
    @SerializedName("org")
    val org: Double,
    @SerializedName("org-one-plus")
    val orgOnePlus: Double,
    @SerializedName("pwr-one")
    val pwrOne: Double,
)
