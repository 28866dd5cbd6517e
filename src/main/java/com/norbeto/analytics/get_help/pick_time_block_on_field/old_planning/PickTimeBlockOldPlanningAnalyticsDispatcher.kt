/*
 * Sends analytics events for a field time slot screen: one screen view plus continue and back
 * interactions. Each goes straight to the injected `AnalyticsRepository` with a fixed name and no
 * parameters.
 */
package com.norbeto.analytics.get_help.pick_time_block_on_field.old_planning

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class PickTimeBlockOldPlanningAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    companion object {
        /**
         * The continue and back event names below both begin with this same text.
         */
        private const val SCREEN_VIEW = "get_help_field_time_slots"
    }

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_field_time_slots_continue"))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_field_time_slots_back"))
    }
}
