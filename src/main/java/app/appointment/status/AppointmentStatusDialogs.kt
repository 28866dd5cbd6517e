package app.appointment.status

import app.dialog.ActionDialogListener
import viewmodel.DialogState

/**
 * The appointment status screen's own dialogs, shown over the BaseViewModel error dialogs.
 */

/**
 * The appointment can no longer be cancelled (the backend answered 400); the action calls the
 * help desk.
 */
data class CancellationTimeExceeded(val listener: ActionDialogListener) : DialogState()

/**
 * The appointment can no longer be rescheduled; positive dismisses, negative calls the help desk.
 */
data class RescheduleAbilityTimeExceeded(val listener: ActionDialogListener) : DialogState()

/**
 * Cancelling a drop-off undoes the cancellation of the subscription: the user confirms first.
 */
data class UndoCancellation(val listener: ActionDialogListener) : DialogState()
