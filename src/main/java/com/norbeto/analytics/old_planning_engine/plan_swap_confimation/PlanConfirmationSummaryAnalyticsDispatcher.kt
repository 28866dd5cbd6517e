/*
 * Logs the old planning confirmation screen: one screen event, plus continue and back interaction
 * events whose names are built from the screen name.
 */
package com.norbeto.analytics.old_planning_engine.plan_swap_confimation

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class PlanConfirmationSummaryAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    companion object {
        /**
         * This constant is not private, so it is visible outside the class. The interaction events
         * become old_planning_confirmation_continue and old_planning_confirmation_back.
         */
        const val SCREEN_VIEW = "old_planning_confirmation"
    }

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logConfirmationContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("${SCREEN_VIEW}_continue"))
    }

    fun logConfirmationBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("${SCREEN_VIEW}_back"))
    }

}
