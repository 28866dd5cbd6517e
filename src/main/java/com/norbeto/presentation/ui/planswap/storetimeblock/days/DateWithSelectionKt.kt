/*
 * Tests whether an item falls on a given date by comparing only their getDayOfYear values.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.days

import com.norbeto.utils.getDayOfYear

import java.util.Date

fun DateWithSelection.isSelected(selectedDate: Date): Boolean =
    date.getDayOfYear() == selectedDate.getDayOfYear()
