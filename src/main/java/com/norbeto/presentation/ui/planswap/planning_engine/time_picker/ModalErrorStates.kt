/*
 * Lists the error dialogs the time picker can raise, each carrying its dialog actions, plus None
 * for when no error is shown.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

import com.norbeto.presentation.components.dialog.DialogActions

sealed class ModalErrorStates {
    data class TimeSlotExpired(val actions: DialogActions) : ModalErrorStates()
    data class TimeSlotUnavailable(val actions: DialogActions) : ModalErrorStates()
    data class GenericError(val actions: DialogActions) : ModalErrorStates()
    object None : ModalErrorStates()
}
