/*
 * Pairs a date with whether that day is currently shown as selected.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.days

import java.util.Date

data class DateWithSelection(val date: Date, val selected: Boolean)
