/*
 * Turns referral-screen interactions into analytics events. Each event name is the screen name
 * given to the constructor plus a fixed suffix, so the screen name "referral" yields
 * "referral_copy_code". The interaction object is created inside composition and sends every event
 * through the AnalyticsRepository passed in.
 */
package app.referral.analytics

import androidx.compose.runtime.Composable
import app.analytics6.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

class ReferralAnalyticsEvents(
    screenName: String,
) : BaseAnalyticsEvents() {

    /**
     * This value is the prefix of every event name built below.
     */
    override val entryPoint = screenName

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): ReferralAnalyticsInteraction {
        return object : ReferralAnalyticsInteraction {

            override fun onDismiss() {

            }

            override fun onAllCodesUsed() {
                sendEvent("${entryPoint}_all_codes_used", analyticsHelper)
            }

            override fun onBack() {
                // Back goes through the base class's shared back event instead of the prefix
                // pattern.
                sendBackEvent(analyticsHelper)
            }

            override fun onBackToHome() {
                sendEvent("${entryPoint}_back_to_home", analyticsHelper)
            }

            override fun onCopyCode() {
                sendEvent("${entryPoint}_copy_code", analyticsHelper)
            }

            override fun onYouRockPopupShow() {
                sendEvent("${entryPoint}_you_rock_popup_show", analyticsHelper)
            }

            override fun onShareCode() {
                sendEvent("${entryPoint}_share_code", analyticsHelper)
            }
        }
    }
}
