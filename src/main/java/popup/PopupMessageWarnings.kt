package popup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/**
 * The popup under the names the other-address screen passes: its text, variant and close. The
 * icon is not passed on: with an icon, PopupMessage gives the text only the icon's width, which
 * cuts the form's messages to their first letters.
 */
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
)
