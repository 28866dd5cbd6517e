package com.norbeto.analytics.evrario

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

/**
 * Unlike CheckupStartAnalyticsEvents, this class takes no season: the caller picks the method, so
 * each new season needs its own method and event name.
 */
class SeasonCheckupHomeScreenBannerDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    /**
     * [WINTER CHECKUP]
     * Logs an event with the name "winter_checkup_home_screen_banner_click".
     * This is logged when the user clicks on the Winter Checkup banner in the home screen.
     */
    fun logWinterCheckUpClick() {
        analyticsRepository.sendEvent(LogInteractionEvent("winter_checkup_home_screen_banner_click"))
    }

    /**
     * [SPRING CHECKUP]
     * Logs an event with the name "spring_checkup_home_screen_banner_click".
     * This is logged when the user clicks on the Spring Checkup banner in the home screen.
     */
    fun logSpringCheckUpClick() {
        analyticsRepository.sendEvent(LogInteractionEvent("spring_checkup_home_screen_banner_click"))
    }
}
