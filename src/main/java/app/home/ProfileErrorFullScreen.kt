package app.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import presentation.components.error.ErrorFullScreen

/** The full-screen error under the names the profile screen passes: image, title, description and button. */
@Composable
fun ErrorFullScreen(
    @DrawableRes imageRes: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes buttonName: Int,
    onButtonClick: () -> Unit
) = ErrorFullScreen(
    iconRes = imageRes,
    titleRes = title,
    messageRes = description,
    buttonTextRes = buttonName,
    onActionButtonClick = onButtonClick
)
