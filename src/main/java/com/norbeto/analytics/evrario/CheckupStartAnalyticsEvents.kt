/*
 * Supplies the analytics screen name for the checkup start screen by mapping the season given at
 * construction to a season-specific tag.
 */
package com.norbeto.analytics.evrario

import com.norbeto.common.analytics.BaseAnalyticsEvents
import com.norbeto.presentation.navigation.SeasonCheckUp

class CheckupStartAnalyticsEvents(private val season: SeasonCheckUp?) : BaseAnalyticsEvents() {

    /**
     * The tag is recomputed on every read.
     */
    override val screenName: String
        get() = determineAnalyticsScreenTag(season)

    companion object {
        // Only WINTER and SPRING get tags; null or any other season falls to the else branch and
        // yields an empty string.
        fun determineAnalyticsScreenTag(season: SeasonCheckUp?): String {
            return when (season) {
                SeasonCheckUp.WINTER -> "winter_checkup_start"

                SeasonCheckUp.SPRING -> "spring_checkup_start"

                else -> ""
            }
        }
    }
}
