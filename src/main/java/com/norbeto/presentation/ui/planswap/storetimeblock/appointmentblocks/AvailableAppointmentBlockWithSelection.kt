/*
 * Pairs a block with a mutable selected flag; it is not a list item type.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

import com.norbeto.data.models.AppointmentBlock

data class AvailableAppointmentBlockWithSelection(val block: AppointmentBlock, var selected: Boolean)
