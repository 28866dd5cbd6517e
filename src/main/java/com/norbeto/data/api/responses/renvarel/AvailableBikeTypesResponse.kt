/*
 * Models a JSON response, mapped by Gson through SerializedName, listing bike categories with a
 * starting rate, an e-bike flag and their subscription options. Each option may carry a nullable
 * discounted rate and nullable personal upgrade offer details.
 */
package com.norbeto.data.api.responses.renvarel

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this class without its constructor, so a missing key may still leave a non-null
 * property such as assetCategoryName holding null.
 */
data class AvailableBikeTypesResponse(
    @SerializedName("assetCategoryCode")
    val assetCategoryCode: String,
    @SerializedName("assetCategoryName")
    val assetCategoryName: String,
    @SerializedName("assetCategoryId")
    val assetCategoryId: String,
    @SerializedName("fromRate")
    val fromRate: Double,
    @SerializedName("isEbike")
    val isEbike: Boolean,
    @SerializedName("subscriptionTypes")
    val subscriptionTypes: List<SubscriptionTypes>,
) {
    /**
     * The JSON key personalUpgradeOfferDetails maps to the property upgradeOfferDetails; when the
     * key is absent the value is null.
     */
    data class SubscriptionTypes(
        @SerializedName("subscriptionTypeId")
        val subscriptionTypeId: String,
        @SerializedName("minimumDuration")
        val minimumDuration: Int,
        @SerializedName("minimumTypeDuration")
        val minimumTypeDuration: Int,
        @SerializedName("isFlexible")
        val isFlexible: Boolean,
        @SerializedName("isSpecialOffer")
        val isSpecialOffer: Boolean,
        @SerializedName("rate")
        val rate: Double,
        @SerializedName("discountedRate")
        val discountedRate: Double?,
        @SerializedName("currencyIsoCode")
        val currencyIsoCode: String,
        @SerializedName("currencySymbol")
        val currencySymbol: String,
        @SerializedName("customerType")
        val customerType: String,
        @SerializedName("personalUpgradeOfferDetails")
        val upgradeOfferDetails: PersonalUpgradeOfferDetails?,
    )

    /**
     * Also reused by JalvoVelAvailabilityResponse; offerEndDate is kept as a raw string.
     */
    data class PersonalUpgradeOfferDetails(
        @SerializedName("totalDiscountAmount")
        val totalDiscountAmount: Double,
        @SerializedName("durationInMonths")
        val durationInMonths: Int,
        @SerializedName("offerEndDate")
        val offerEndDate: String,
    )
}
