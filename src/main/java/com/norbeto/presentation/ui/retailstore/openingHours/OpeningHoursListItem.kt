/*
 * One displayed row: a day label and either its hours or the closed text.
 */
package com.norbeto.presentation.ui.retailstore.openingHours

data class OpeningHoursListItem(val day: String, val time: String)
