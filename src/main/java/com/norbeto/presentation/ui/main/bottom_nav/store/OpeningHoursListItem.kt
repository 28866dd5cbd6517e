/*
 * Pairs one day's label with its opening time, both as plain display strings.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

data class OpeningHoursListItem(
    val day: String,
    val time: String
)
