package app.account.delete

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import icons.CircledIcon

/** The circled icon under the names the delete-account screen passes; iconTint fills the circle. */
@Composable
fun CircledIcon(@DrawableRes icon: Int, modifier: Modifier = Modifier, iconTint: Color) =
    CircledIcon(iconRes = icon, modifier = modifier, backgroundColor = iconTint)
