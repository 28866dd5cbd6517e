/*
 * Sends one analytics event per call through the injected AnalyticsRepository: a screen event
 * named by SCREEN_VIEW for the view, and an interaction event with a fixed name for each other
 * action. It keeps no state of its own, so calls can come in any order.
 */
package com.norbeto.analytics.support

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class SupportAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {

    fun logScreenView() {
        // Only the screen view uses the shared constant; the interaction names below are inline
        // literals that start with the same prefix.
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logCall() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_call"))
    }

    fun logWhatsapp() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_whatsapp"))
    }

    fun logEmail() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_email"))
    }

    fun logFaq() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_faq"))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_back"))
    }

    companion object {
        const val SCREEN_VIEW = "get_help"
    }
}
