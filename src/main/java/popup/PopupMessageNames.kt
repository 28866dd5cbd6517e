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
