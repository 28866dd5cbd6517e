package popup

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.norbeto.R

/**
 * The account screen's success banners: primary after a change of notification settings,
 * secondary after a change of password.
 */
sealed class PopupBannerState(@StringRes val messageResId: Int) {
    object Primary : PopupBannerState(R.string.notification_settings_update_success)
    object Secondary : PopupBannerState(R.string.change_password_success)
}

/** The banner popup as the account screen passes it: its text, its kind, close, and how long it stays. */
@Composable
fun PopupMessage(
    @StringRes messageResId: Int?,
    type: PopupType,
    onDismiss: () -> Unit,
    duration: Long,
) = PopupMessage(
    messageRes = messageResId,
    visible = messageResId != null,
    onClose = onDismiss,
    dismissDelay = duration,
)
