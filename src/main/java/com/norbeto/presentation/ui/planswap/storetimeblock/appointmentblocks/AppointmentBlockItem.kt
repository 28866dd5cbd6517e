/*
 * Sealed base of the list's items: day headers and selectable blocks.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

sealed class AppointmentBlockItem
