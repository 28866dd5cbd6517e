/*
 * Defines two dialog states for time slot errors, each holding the DialogActions its dialog
 * offers.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine

import com.norbeto.presentation.components.dialog.DialogActions
import com.norbeto.presentation.ui.base.DialogStates

sealed class ModalErrorStates {
    /**
     * Extends DialogStates, so it can be passed wherever a DialogStates value is accepted.
     */
    data class TimeSlotUnavailable(val actions: DialogActions) : DialogStates()
    data class TimeSlotExpired(val actions: DialogActions) : DialogStates()
}
