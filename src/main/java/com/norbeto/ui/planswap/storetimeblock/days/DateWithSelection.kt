/*
 * Pairs a date with whether its day cell is shown as selected.
 */
package com.norbeto.ui.planswap.storetimeblock.days

import java.util.Date

data class DateWithSelection(val date: Date, val selected: Boolean)
