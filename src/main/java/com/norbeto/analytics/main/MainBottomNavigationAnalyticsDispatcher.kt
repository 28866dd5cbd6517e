/*
 * Turns a bottom-navigation tab selection into a single interaction event sent through the
 * analytics repository.
 */
package com.norbeto.analytics.main

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class MainBottomNavigationAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    fun logTabSelected(tabName: String) {
        // The tab name gets a "_tab" suffix, so "home" is sent as "home_tab".
        analyticsRepository.sendEvent(LogInteractionEvent("${tabName}_tab"))
    }

}
