/*
 * Shows a two-button dialog by passing texts, callbacks and flags on to CustomDialogImpl. Callers
 * either invoke an ActionDialog directly with strings or call show with string resource ids. show
 * resolves the ids, uses the dismiss text as the negative button label, and invokes with no
 * listener and default flags. getInstance hands out the single instance.
 */
package app.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

sealed class ActionDialog {

    /**
     * Callbacks default to doing nothing and the three flags to false, so a caller only needs to
     * supply the title, the description and both button texts.
     */
    @Composable
    operator fun invoke(
        onDismiss: () -> Unit = {},
        title: String,
        description: String,
        onPositive: () -> Unit = {},
        positiveText: String,
        onNegative: () -> Unit = {},
        negativeText: String,
        cancelable: Boolean = false,
        dismissOnClickOutside: Boolean = false,
        isDestructive: Boolean = false,
        shape: RoundedCornerShape = RoundedCornerShape(0.dp),
        listener: ActionDialogListener? = null
    ) {
        // Each wrapper takes exactly one path. A non-null listener receives the call and the
        // matching lambda is skipped. With no listener, as when coming from show, the lambda runs
        // instead. The default shape has zero corner radius, giving square corners.
        CustomDialogImpl(
            onDismiss = {
                listener?.onDismiss()
                if (listener == null) onDismiss()
            },
            title = title,
            message = description,
            primaryAction = {
                listener?.onPositive()
                if (listener == null) onPositive()
            },
            primaryLabel = positiveText,
            secondaryAction = {
                listener?.onNegative()
                if (listener == null) onNegative()
            },
            secondaryLabel = negativeText,
            isPrimaryEnabled = cancelable,
            isPrimaryLoading = dismissOnClickOutside,
            isPrimaryVisible = isDestructive,
            shape = shape
        )
    }

    /**
     * The same dialog with its texts given as string resources: dismissListener closes it,
     * onPrimaryClickListener and onSecondaryClickListener are its two buttons.
     */
    @Composable
    fun show(
        titleRes: Int,
        messageRes: Int,
        dismissButtonTextRes: Int,
        primaryButtonTextRes: Int,
        dismissListener: () -> Unit,
        onPrimaryClickListener: () -> Unit,
        onSecondaryClickListener: () -> Unit,
    ) = invoke(
        onDismiss = dismissListener,
        title = stringResource(titleRes),
        description = stringResource(messageRes),
        onPositive = onPrimaryClickListener,
        positiveText = stringResource(primaryButtonTextRes),
        onNegative = onSecondaryClickListener,
        negativeText = stringResource(dismissButtonTextRes),
    )

    companion object {
        /** The one action dialog, CustomDialog.Action. */
        fun getInstance(): ActionDialog = CustomDialog.Action
    }
}
