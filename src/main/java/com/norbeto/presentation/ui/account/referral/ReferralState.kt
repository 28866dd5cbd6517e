/*
 * Models the screen's two outcomes: a usable gift card with credits and an optional details link,
 * or depleted.
 */
package com.norbeto.presentation.ui.account.referral

import com.norbeto.data.api.responses.voucher.ReferralCredits
import com.norbeto.data.models.GiftCard

sealed class ReferralState {
    data class Active(val detailsUrl: String?, val giftCard: GiftCard, val credits: ReferralCredits) : ReferralState()
    object Depleted : ReferralState()
}
