package cards

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.Colors

/**
 * The message card under the names the field-address warnings pass: the icon tinted in color,
 * the title and subtitle, and onDismiss on the card's trailing icon.
 */
@Composable
fun GeneralMessageCard(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    color: Color,
    subtitle: String? = null,
    backgroundColor: Color = Colors.color02,
    borderColor: Color = color,
    onDismiss: (() -> Unit)? = null,
) = GeneralMessageCard(
    modifier = modifier,
    iconRes = icon,
    title = title,
    subTitle = subtitle.orEmpty(),
    borderColor = borderColor,
    backgroundColor = backgroundColor,
    contentColor = color,
    onIconClick = onDismiss,
)

/** The message card without a subtitle, its border in its background colour (the bike tab's banners). */
@Composable
fun GeneralMessageCard(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    title: String?,
    description: String?,
    backgroundColor: Color,
    onClick: () -> Unit,
) = GeneralMessageCard(
    modifier = modifier,
    iconRes = icon,
    title = title,
    subTitle = "",
    description = description,
    borderColor = backgroundColor,
    backgroundColor = backgroundColor,
    onClick = onClick,
)
