/*
 * A list item that pairs a block with whether it is selected.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

import com.norbeto.data.models.AppointmentBlock

data class AppointmentBlockWithSelection(val block: AppointmentBlock, var selected: Boolean) :
    AppointmentBlockItem()
