package appointment.reschedule.timepicker

import viewmodel.DialogState

/**
 * The reschedule time picker's own dialogs, shown over the BaseViewModel error dialogs: the chosen
 * time slot expired meanwhile (the backend answered 404), or someone else booked it (410). Confirm
 * closes the dialog and runs what the screen handed to the confirmation.
 */
data class TimeSlotExpired(val onConfirm: () -> Unit) : DialogState()

data class TimeSlotUnavailable(val onConfirm: () -> Unit) : DialogState()
