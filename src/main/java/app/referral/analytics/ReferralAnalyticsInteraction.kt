package app.referral.analytics

import app.analytics6.AnalyticsInteraction

/**
 * The referral screen's interactions: copying and sharing the code, the "you rock" popup shown
 * after sharing and its way back home, the all-codes-used state and closing.
 */
interface ReferralAnalyticsInteraction : AnalyticsInteraction {
    fun onDismiss()
    fun onAllCodesUsed()
    fun onBackToHome()
    fun onCopyCode()
    fun onYouRockPopupShow()
    fun onShareCode()
}
