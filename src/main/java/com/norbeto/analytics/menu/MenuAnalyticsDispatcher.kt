/*
 * Sends menu analytics through the injected repository: one screen event for the menu itself and
 * one fixed-name interaction event for each menu action. Each method sends exactly one event and
 * keeps no state between calls, so callers may use them in any order.
 */
package com.norbeto.analytics.menu

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class MenuAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    companion object {
        /**
         * Only the screen event uses this constant. The interaction names below write out their
         * "menu_" prefix themselves instead of building it from here.
         */
        private const val SCREEN_VIEW = "menu"
    }

    fun logMenuScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logHome() {
        analyticsRepository.sendEvent(LogInteractionEvent("menu_home"))
    }

    fun logAccount() {
        analyticsRepository.sendEvent(LogInteractionEvent("menu_account"))
    }

    fun logSubscription() {
        analyticsRepository.sendEvent(LogInteractionEvent("menu_subscription"))
    }

    fun logSwapStores() {
        analyticsRepository.sendEvent(LogInteractionEvent("menu_swap_stores"))
    }

    fun logGiveFeedback() {
        analyticsRepository.sendEvent(LogInteractionEvent("menu_give_feedback"))
    }

    fun logGetHelp() {
        analyticsRepository.sendEvent(LogInteractionEvent("menu_get_help"))
    }

    fun logLogout() {
        analyticsRepository.sendEvent(LogInteractionEvent("menu_logout"))
    }

    fun logLogin() {
        analyticsRepository.sendEvent(LogInteractionEvent("menu_login"))
    }

}
