/*
 * Carries a gift card as read from JSON and converts it into the app's GiftCard model.
 */
package com.norbeto.data.api.responses.voucher

import com.norbeto.data.models.GiftCard
import com.google.gson.annotations.SerializedName

data class GiftCardDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("counter")
    val counter: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("earnedCredit")
    val earnedCredit: Double,
    @SerializedName("pendingCredit")
    val pendingCredit: Double,
) {
    /**
     * Only code, counter and earnedCredit are passed on; currency and pendingCredit are dropped.
     */
    fun toGiftCard(): GiftCard {
        return GiftCard(
            code = code,
            counter = counter,
            earnedCredit = earnedCredit
        )
    }
}
