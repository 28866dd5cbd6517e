/*
 * Sends bad-debt analytics through the injected AnalyticsRepository. logScreenView emits a
 * LogScreenEvent named by SCREEN_VIEW, and logCallHelpDesk emits a fixed interaction event; no
 * state is kept between calls.
 */
package com.norbeto.analytics.bad_debt

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

import javax.inject.Inject

class BadDebtAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logCallHelpDesk() {
        analyticsRepository.sendEvent(LogInteractionEvent("bad_debt_call_help_desk"))
    }

    companion object {
        private const val SCREEN_VIEW = "bad_debt"
    }
}
