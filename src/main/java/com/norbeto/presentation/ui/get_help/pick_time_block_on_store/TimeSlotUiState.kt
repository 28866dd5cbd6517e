/*
 * States of a time-slot screen: loading, error, a booking summary that may be null, or a flag
 * paired with the available blocks. sortByStartTime returns a copy with the blocks ordered by
 * start time and the flag unchanged.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_store

import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.SummaryAppointment

sealed interface TimeSlotUiState {
    object Loading : TimeSlotUiState
    object Error : TimeSlotUiState
    data class Summary(val summaryAppointment: SummaryAppointment?) : TimeSlotUiState
    data class Success(val availableAppointmentBlocks: Pair<Boolean, List<AppointmentBlock>>) :
        TimeSlotUiState {
        fun sortByStartTime(): Success {
            return copy(
                availableAppointmentBlocks = availableAppointmentBlocks.copy(
                    second = availableAppointmentBlocks.second.sortedBy { it.startTime }
                )
            )
        }
    }
}
