package app.ui.buttons

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The two bottom buttons under the names the offer overview passes: primary on top, secondary below. */
@Composable
fun BottomBarButtons(
    modifier: Modifier = Modifier,
    primaryOnClick: () -> Unit,
    @StringRes primaryButtonText: Int,
    primaryIsLoading: Boolean = false,
    secondaryOnClick: () -> Unit = {},
    @StringRes secondaryButtonText: Int = 0,
) = BottomBarButtons(
    modifier = modifier,
    onTopButtonClick = primaryOnClick,
    topButtonText = primaryButtonText,
    topButtonLoading = primaryIsLoading,
    bottomButtonClick = secondaryOnClick,
    bottomButtonText = secondaryButtonText,
)
