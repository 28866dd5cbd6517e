/*
 * Immutable UI state for the time picker view model; the activity reads only the loading flag from
 * it.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

import com.norbeto.data.models.Location
import com.norbeto.data.models.planning_engine.Timeslot
import java.time.ZonedDateTime

/**
 * Every field has a default, so the no-argument constructor gives an idle state with no timeslots
 * or selection.
 */
data class AppointmentTimePickerViewModelState(
    val error: Int? = null,
    val loading: Boolean = false,
    val expireDate: ZonedDateTime? = null,
    val timeslots: List<Timeslot> = listOf(),
    val selectedTimeslot: Timeslot? = null,
    val location: Location? = null,
    val noTimeslotsAvailable: Boolean = false,
    val showTimeslotsRefreshedBanner: Boolean = false,
    val isRescheduleAppointment: Boolean = false,
    val modalState: ModalErrorStates = ModalErrorStates.None,
    val isConfirming: Boolean = false,
)
