package renvarel.choose_bike

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.components.scaffoldWithTopAppBar

// The shared components under the names the choose-a-bike screen passes them.

/** The screen frame: the title, back, and the body's side paddings (no close button, no divider). */
@Composable
internal fun ScaffoldWithTopAppBar(
    showCloseButton: Boolean,
    contentPaddingStart: Dp,
    contentPaddingEnd: Dp,
    @StringRes title: Int,
    showDivider: Boolean,
    onNavigationButtonClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = scaffoldWithTopAppBar(
    title = title,
    showCloseButton = showCloseButton,
    startPadding = contentPaddingStart,
    endPadding = contentPaddingEnd,
    onNavigateBack = onNavigationButtonClick,
    content = content,
)

/** The bottom button; withBorder draws it outlined. */
@Composable
internal fun BottomButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onClick: () -> Unit,
    isEnabled: Boolean,
    withBorder: Boolean,
    text: String,
) = app.ui.buttons.BottomButton(modifier = modifier, isLoading = isLoading, onClick = onClick, isEnabled = isEnabled, isOutlined = withBorder, text = text)
