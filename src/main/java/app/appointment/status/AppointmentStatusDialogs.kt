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
 * The generic error dialog under the names the status screen passes, with a positive and an
 * outline button.
 */
@Composable
internal fun GenericErrorDialogHolder.GenericErrorDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    outlineButtonText: String,
    cancelable: Boolean,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    shape: RoundedCornerShape,
    listener: ActionDialogListener,
) = actionDialog.showDialog(
    onDismissClicked = listener::onDismiss,
    title = title,
    message = message,
    buttonTextPositive = positiveButtonText,
    onButtonClickedPositive = listener::onPositive,
    buttonTextOutline = outlineButtonText,
    onButtonClickedOutline = listener::onNegative,
    dismissOnBackPress = dismissOnBackPress,
    dismissOnClickOutside = dismissOnClickOutside,
    roundedShape = shape,
)
