/*
 * Declares this screen's dialog case, which extends DialogStates rather than the enclosing sealed
 * class and carries the DialogActions it is built with.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule

import com.norbeto.presentation.components.dialog.DialogActions
import com.norbeto.presentation.ui.base.DialogStates

sealed class RescheduleAppointmentTimePickerDialogType {

    data class GetAppointmentBlockGeneric(val actions: DialogActions) : DialogStates()

}
