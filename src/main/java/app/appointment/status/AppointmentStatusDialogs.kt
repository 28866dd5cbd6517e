package app.appointment.status

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import app.dialog.ActionDialogListener
import app.dialog.CustomDialog
import app.dialog.GenericErrorDialogHolder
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

/**
 * The status screen's dialog with a message and two buttons; the listener gets every action.
 */
@Composable
internal fun showDefaultDialog(
    message: String,
    positiveButtonMessage: String,
    negativeButtonMessage: String,
    cancelable: Boolean,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    shape: RoundedCornerShape,
    listener: ActionDialogListener,
) = CustomDialog.Action(
    title = "",
    description = message,
    positiveText = positiveButtonMessage,
    negativeText = negativeButtonMessage,
    cancelable = cancelable,
    dismissOnClickOutside = dismissOnClickOutside,
    shape = shape,
    listener = listener,
)

/**
 * The generic error dialog under the names the status screen passes: button1 is the positive
 * action, button2 the outline one.
 */
@Composable
internal fun GenericErrorDialogHolder.GenericErrorDialog(
    title: String,
    message: String,
    button1: String,
    button2: String,
    cancelable: Boolean,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    shape: RoundedCornerShape,
    listener: ActionDialogListener,
) = actionDialog.showDialog(
    onDismissClicked = listener::onDismiss,
    title = title,
    message = message,
    buttonTextPositive = button1,
    onButtonClickedPositive = listener::onPositive,
    buttonTextOutline = button2,
    onButtonClickedOutline = listener::onNegative,
    dismissOnBackPress = dismissOnBackPress,
    dismissOnClickOutside = dismissOnClickOutside,
    roundedShape = shape,
)
