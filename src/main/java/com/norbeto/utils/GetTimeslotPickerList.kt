package com.norbeto.utils

import com.norbeto.data.models.AppointmentBlock
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AvailableAppointmentBlockWithSelection

/**
 * Get Timeslot Picker List
 *
 * Maps list of appointment blocks to a list of appointment blocks, with a boolean if the item is selected.
 * If a new day is selected, no item should be selected on that day.
 */
fun getTimeslotPickerList(newDaySelected: Boolean, appointmentBlockList: List<AppointmentBlock>, selectedAppointmentBlock: AppointmentBlock?): List<AvailableAppointmentBlockWithSelection> {
    // A new day clears any selection, even if the previously selected block is in this list.
    return if (newDaySelected) {
        appointmentBlockList.map {
            AvailableAppointmentBlockWithSelection(block = it, selected = false)
        }
    } else {
        appointmentBlockList.map {
            // Matched by equality, so a null selection marks nothing and equal duplicates are all
            // marked.
            AvailableAppointmentBlockWithSelection(block = it, selected = (it == selectedAppointmentBlock))
        }
    }
}
