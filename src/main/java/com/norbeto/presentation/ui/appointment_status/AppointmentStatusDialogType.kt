/*
 * Groups the appointment status dialog states, each holding the DialogActions its dialog offers.
 */
package com.norbeto.presentation.ui.appointment_status

import com.norbeto.presentation.components.dialog.DialogActions
import com.norbeto.presentation.ui.base.DialogStates

/**
 * Different types of appointment status dialogs
 */
sealed class AppointmentStatusDialogType {

    /**
     * As data classes, two instances with equal actions compare equal.
     */
    data class UndoCancellation(val actions: DialogActions) : DialogStates()

    data class CancellationTimeExceeded(val actions: DialogActions) : DialogStates()

    data class RescheduleAbilityTimeExceeded(val actions: DialogActions) : DialogStates()
}
