/*
 * Maps older dialog parameter names onto CustomDialog. The holder's first showDialog maps them
 * onto CustomDialog.Action, and the second forwards the offer overview's names to the first. The
 * top-level DefaultDialog maps the delete-account names onto CustomDialog.Default. showAll becomes
 * isDestructive for the action dialog, but it drives both the close icon and the positive button
 * of the default one. For the default dialog, either dismiss flag makes it cancelable, while the
 * action dialog keeps back press and outside touch as separate settings.
 */
package app.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * The generic error dialog of the newest screens: the action dialog with a positive button (retry)
 * and an outline button (e.g. go to the help desk).
 */
object GenericErrorDialogHolder {

    /**
     * The single shared instance; the class holds no state, so every caller gets the same mapping.
     */
    val actionDialog = GenericErrorActionDialog()

    /**
     * The second overload passes no showAll, so its dialog is never destructive. It ORs its two
     * outside-touch flags: dismissOnOutsideTouch=true with dismissOnClickOutside=false still sends
     * dismissOnClickOutside=true.
     */
    class GenericErrorActionDialog {
        // Back press maps to cancelable and outside touch to dismissOnClickOutside, and both are
        // false unless the caller opts in.
        @Composable
        fun showDialog(
            onDismissClicked: () -> Unit,
            title: String,
            message: String,
            buttonTextPositive: String,
            onButtonClickedPositive: () -> Unit,
            buttonTextOutline: String,
            onButtonClickedOutline: () -> Unit,
            showAll: Boolean = false,
            dismissOnBackPress: Boolean = false,
            dismissOnClickOutside: Boolean = false,
            roundedShape: RoundedCornerShape = RoundedCornerShape(0.dp),
        ) = CustomDialog.Action(
            onDismiss = onDismissClicked,
            title = title,
            description = message,
            onPositive = onButtonClickedPositive,
            positiveText = buttonTextPositive,
            onNegative = onButtonClickedOutline,
            negativeText = buttonTextOutline,
            cancelable = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            isDestructive = showAll,
            shape = roundedShape,
        )

        /**
         * The same dialog under the names the offer overview passes: its texts, its two buttons,
         * and dismissal by back press or a touch outside.
         */
        @Composable
        fun showDialog(
            onDismissCallback: () -> Unit,
            title: String,
            supportingText: String,
            primaryButtonText: String,
            primaryOnClick: () -> Unit,
            secondaryButtonText: String,
            secondaryOnClick: () -> Unit,
            containerShape: RoundedCornerShape = RoundedCornerShape(0.dp),
            dismissOnBackPress: Boolean = false,
            dismissOnClickOutside: Boolean = false,
            dismissOnOutsideTouch: Boolean = dismissOnClickOutside,
        ) = showDialog(
            onDismissClicked = onDismissCallback,
            title = title,
            message = supportingText,
            buttonTextPositive = primaryButtonText,
            onButtonClickedPositive = primaryOnClick,
            buttonTextOutline = secondaryButtonText,
            onButtonClickedOutline = secondaryOnClick,
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside || dismissOnOutsideTouch,
            roundedShape = containerShape,
        )
    }
}

/** The default dialog under the names the delete-account screen passes. */
@Composable
fun DefaultDialog(
    onDismissClicked: () -> Unit,
    title: String,
    message: String,
    buttonTextPositive: String,
    onButtonClickedPositive: () -> Unit,
    showAll: Boolean = false,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    roundedShape: RoundedCornerShape = RoundedCornerShape(0.dp),
) = CustomDialog.Default(
    onDismiss = onDismissClicked,
    title = title,
    description = message,
    onPositive = onButtonClickedPositive,
    positiveText = buttonTextPositive,
    showCloseIcon = showAll,
    showPositiveButton = showAll,
    isCancelable = dismissOnBackPress || dismissOnClickOutside,
    cornerShape = roundedShape,
)
