/*
 * Reports the discount overview screen to analytics through the injected AnalyticsRepository: one
 * screen event, plus one interaction event each for going back and for confirming. Each method
 * sends exactly one event and keeps no state.
 */
package com.norbeto.analytics.cancel_subscription.offer_overview

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

import javax.inject.Inject

class OfferOverviewAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
) {
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("discount_overview_back"))
    }

    fun logConfirm() {
        analyticsRepository.sendEvent(LogInteractionEvent("discount_overview_confirm"))
    }

    companion object {
        private const val SCREEN_VIEW = "discount_overview"
    }
}
