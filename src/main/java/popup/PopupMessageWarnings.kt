package popup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** The popup under the names the other-address screen passes: its text, variant, icon and close. */
@Composable
fun PopupMessage(
    @StringRes textResId: Int,
    visible: Boolean,
    dismissAction: () -> Unit,
    duration: Int,
    popupVariant: PopupVariant,
    @DrawableRes icon: Int,
) = PopupMessage(
    messageRes = textResId,
    visible = visible,
    onClose = dismissAction,
    dismissDelay = duration.toLong(),
    variant = popupVariant,
    iconRes = icon,
)
