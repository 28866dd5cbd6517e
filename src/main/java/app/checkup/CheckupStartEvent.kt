/*
 * Gives BaseAnalyticsEvents a season-specific entry point, recomputed on each read from the stored
 * season through the companion's prefixFor.
 */
package app.checkup

import app.analytics6.BaseAnalyticsEvents
import app.navigation.Season

class CheckupStartEvent(
    private val season: Season?,
) : BaseAnalyticsEvents() {
    override val entryPoint: String get() = prefixFor(season)

    companion object {
        // A null season yields an empty string.
        fun prefixFor(season: Season?): String = when (season) {
            Season.WINTER -> "winter_checkup_start"
            Season.SPRING -> "spring_checkup_start"
            Season.SUMMER -> "summer_checkup_start"
            else -> ""
        }
    }
}
