/*
 * Models three referral outcomes: nothing to show, all codes used with a counter, or an active
 * gift card with an optional details link; both data cases carry credits, country code and locale.
 */
package app.referral

import com.norbeto.data.api.responses.voucher.ReferralCredits
import com.norbeto.data.models.GiftCard

sealed class ReferralState {
    object Empty : ReferralState()

    data class AllCodesUsed(
        val credits: ReferralCredits,
        val counter: Int,
        val userCountryCode: String?,
        val userLocale: String?,
    ) : ReferralState()

    data class Active(
        val detailsUrl: String?,
        val giftCard: GiftCard,
        val credits: ReferralCredits,
        val userCountryCode: String?,
        val userLocale: String?,
    ) : ReferralState()
}
