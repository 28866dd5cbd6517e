/*
 * One displayed row: a day label and its opening time text.
 */
package com.norbeto.ui.retailstore.openingHours

data class OpeningHoursListItem(val day: String, val time: String)
