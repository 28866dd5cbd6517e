package app.referral

import com.norbeto.data.api.responses.voucher.ReferralCredits
import com.norbeto.data.models.GiftCard

/**
 * What the referral screen shows for a [ReferralState]: the member's code and credits while
 * friends can still use it, the credits earned once every referral is used, or nothing for a
 * depleted card. locale is the member's language and currency the credits' currency code.
 */
sealed class KeePresentation {
    data class ActiveReferral(
        val giftCard: GiftCard,
        val referralCredits: ReferralCredits,
        val locale: String,
        val currency: String,
    ) : KeePresentation()

    data class AllCodesUsed(
        val numberOfCreditsEarned: Int,
        val referralCredits: ReferralCredits,
        val locale: String,
        val currency: String,
    ) : KeePresentation()

    object Depleted : KeePresentation()

    companion object {
        fun from(state: ReferralState): KeePresentation = when (state) {
            is ReferralState.Active ->
                ActiveReferral(state.giftCard, state.credits, state.userLocale.orEmpty(), state.credits.currencyCode)
            is ReferralState.AllCodesUsed ->
                AllCodesUsed(state.counter, state.credits, state.userLocale.orEmpty(), state.credits.currencyCode)
            ReferralState.Empty -> Depleted
        }
    }
}
