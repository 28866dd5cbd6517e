/*
 * Logs the referral screen's view and its copy and share actions by passing fixed-name events to
 * the injected AnalyticsRepository. Each call sends exactly one event.
 */
package com.norbeto.analytics.referral

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class ReferralAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logCopyCode() {
        analyticsRepository.sendEvent(LogInteractionEvent("referral_copy_cta"))
    }

    fun logShareCode() {
        analyticsRepository.sendEvent(LogInteractionEvent("referral_share_cta"))
    }

    companion object {
        /**
         * Private, so logScreenView is the only place that uses this name.
         */
        private const val SCREEN_VIEW = "referral_screen"
    }
}
