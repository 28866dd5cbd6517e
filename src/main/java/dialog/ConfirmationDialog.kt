package dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import app.dialog.CustomDialog

/**
 * A dialog with a title, a body and one confirm button; showCancelButton adds the close icon.
 * Closing it, by the icon or, when cancelable, by back or a tap outside, confirms as well.
 */
object ConfirmationDialog {

    @Composable
    fun Show(
        title: String,
        body: String,
        showCancelButton: Boolean,
        confirmButtonText: String,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean,
        shape: RoundedCornerShape,
        onConfirm: () -> Unit,
    ) = CustomDialog.Default(
        onDismiss = onConfirm,
        title = title,
        description = body,
        onPositive = onConfirm,
        positiveText = confirmButtonText,
        showCloseIcon = showCancelButton,
        showPositiveButton = true,
        isCancelable = cancelable || canceledOnTouchOutside,
        cornerShape = shape,
    )
}
