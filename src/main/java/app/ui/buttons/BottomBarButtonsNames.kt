package app.ui.buttons

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The bottom bar under the names the cancel-subscription screen passes: a primary and an optional secondary button. */
@Composable
fun BottomBarButtons(
    modifier: Modifier = Modifier,
    onPrimaryButtonClick: () -> Unit,
    @StringRes primaryButtonText: Int,
    showSecondaryButton: Boolean = true,
    onSecondaryButtonClick: () -> Unit,
    @StringRes secondaryButtonText: Int,
) = BottomBarButtons(
    modifier = modifier,
    onTopButtonClick = onPrimaryButtonClick,
    topButtonText = primaryButtonText,
    bottomButtonClick = onSecondaryButtonClick,
    bottomButtonText = if (showSecondaryButton) secondaryButtonText else 0,
)
