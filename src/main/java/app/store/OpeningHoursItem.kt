package app.store

/**
 * One row of the opening hours: the day name and either "start - close" or the closed text.
 */
data class OpeningHoursItem(val day: String, val hours: String)
