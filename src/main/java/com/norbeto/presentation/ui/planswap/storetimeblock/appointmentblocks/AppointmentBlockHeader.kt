/*
 * A list item that shows a day header with the given title.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

data class AppointmentBlockHeader(val title: String) : AppointmentBlockItem()
