package cards

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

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
