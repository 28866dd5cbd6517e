package popup

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** [PopupMessage] under the names the reschedule time picker passes. */
@Composable
fun PopUpMessage(
    @StringRes message: Int,
    displayMessage: Boolean,
    onDismissMessage: () -> Unit,
    displayTime: Long,
    popupVariant: PopupVariant,
) = PopupMessage(
    messageRes = message,
    visible = displayMessage,
    onClose = onDismissMessage,
    dismissDelay = displayTime,
    variant = popupVariant,
)
