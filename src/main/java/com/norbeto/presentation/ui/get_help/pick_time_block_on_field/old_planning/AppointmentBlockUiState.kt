/*
 * UI states for the time-block list: loading, error, or the blocks kept for the chosen day.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_field.old_planning

import com.norbeto.data.models.AppointmentBlock

sealed interface AppointmentBlockUiState {
    object Loading : AppointmentBlockUiState
    object Error : AppointmentBlockUiState
    data class Success(val appointmentBlock: List<AppointmentBlock>) : AppointmentBlockUiState
}
