package popup

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** The success popup under the names the profile screen passes: its text, whether it shows, close, and how long it stays. */
@Composable
fun PopupMessage(
    @StringRes title: Int,
    show: Boolean,
    onDismiss: () -> Unit,
    duration: Long,
) = PopupMessage(
    messageRes = title,
    visible = show,
    onClose = onDismiss,
    dismissDelay = duration,
)

/** The popup under the names the time-block screen passes: whether it shows, its text, kind, time and dismissal. */
@Composable
fun PopupMessage(
    show: Boolean,
    @StringRes message: Int,
    variant: PopupVariant = PopupVariant.SUCCESS,
    duration: Long,
    onDismissed: () -> Unit,
) = PopupMessage(
    messageRes = message,
    visible = show,
    onClose = onDismissed,
    dismissDelay = duration,
    variant = variant,
)
