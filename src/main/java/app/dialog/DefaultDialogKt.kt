package app.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Base for the predefined dialogs that are drawn with [CustomDialogImpl].
 * When a [listener] is given, its callbacks replace [onDismiss] and [onPositive].
 */
sealed class DefaultDialog {

    @Composable
    operator fun invoke(
        onDismiss: () -> Unit = {},
        title: String,
        description: String,
        onPositive: () -> Unit = {},
        positiveText: String,
        showCloseIcon: Boolean = false,
        showPositiveButton: Boolean = false,
        isCancelable: Boolean = false,
        cornerShape: RoundedCornerShape = RoundedCornerShape(0.dp),
        listener: ActionDialogListener? = null
    ) {
        // A listener's onDismiss fully replaces the onDismiss argument, so with a listener the
        // lambda passed here is never called.
        val dismissUsingListener = listener?.let { it::onDismiss } ?: onDismiss
        // Same rule for the positive action: the listener wins over onPositive.
        val positiveUsingListener = listener?.let { it::onPositive } ?: onPositive

        // Arguments are positional, so this order must match CustomDialogImpl's parameter order.
        CustomDialogImpl(
            dismissUsingListener,
            title,
            description,
            positiveUsingListener,
            positiveText,
            null,
            null,
            showCloseIcon,
            showPositiveButton,
            isCancelable,
            cornerShape
        )
    }
}
