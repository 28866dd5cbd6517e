/*
 * Builds, inside a composable, a ReferralAnalyticsHelper whose event names come from the
 * screenName given at construction. The helper object captures both that name and the repository
 * passed in. Back is handed to the base class, and continue records nothing.
 */
package com.norbeto.analytics.referral

import androidx.compose.runtime.Composable
import com.norbeto.common.analytics.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

class ReferralAnalyticsEvents(override val screenName: String) : BaseAnalyticsEvents() {
    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): ReferralAnalyticsHelper {
        return object : ReferralAnalyticsHelper {
            override fun logCopyCodeEvent() {
                // The names are joined with no separator, because the suffix carries its own
                // underscore. With screenName "new_referral" this logs "new_referral_copy_code".
                logInteractionEvent(screenName + COPY_CODE_EVENT, analyticsHelper)
            }

            override fun logShareCodeEvent() {
                logInteractionEvent(screenName + SHARE_CODE_EVENT, analyticsHelper)
            }

            override fun logBack() {
                logBack(analyticsHelper)
            }

            override fun logContinue() {}
        }
    }

    companion object {
        const val SCREEN_VIEW = "new_referral"
        const val COPY_CODE_EVENT = "_copy_code"
        const val SHARE_CODE_EVENT = "_share_code"
    }
}
