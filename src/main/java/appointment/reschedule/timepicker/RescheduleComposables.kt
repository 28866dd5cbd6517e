/*
 * Exposes the time picker's dialog content as a composable that hands the dialog state to
 * showAdditionalDialogs.
 */
package appointment.reschedule.timepicker

import androidx.compose.runtime.Composable
import viewmodel.DialogState

object RescheduleComposables {
    val timePickerContent: @Composable (DialogState) -> Unit = { dialog ->
        showAdditionalDialogs(dialog)
    }
}
