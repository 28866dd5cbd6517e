package com.norbeto.presentation.ui.missing_bike.missing_report

/**
 * Opens the date or the time picker of one date-time field of the missing-bike form; each gets
 * the field's current value in milliseconds, or null when it has none.
 */
interface DateInputListeners {
    fun onDateClick(selectedDateInMillis: Long? = null)
    fun onTimeClick(selectedTimeInMillis: Long? = null)
}
