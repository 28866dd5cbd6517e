/*
 * Sends one fixed-name analytics event per seasonal checkup home-screen banner click, each method
 * passing a new AnalyticsEvent to the injected repository.
 */
package app.checkup

import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.data.repositories.AnalyticsRepository

class CheckupBannerTracker(private val analyticsRepository: AnalyticsRepository) {

    /**
     * Each call sends one event, with nothing deduplicated or batched here.
     */
    fun trackWinterBannerClick() {
        analyticsRepository.sendEvent(AnalyticsEvent("winter_checkup_home_screen_banner_click"))
    }

    fun trackSpringBannerClick() {
        analyticsRepository.sendEvent(AnalyticsEvent("spring_checkup_home_screen_banner_click"))
    }

    fun trackSummerBannerClick() {
        analyticsRepository.sendEvent(AnalyticsEvent("summer_checkup_home_screen_banner_click"))
    }
}
