package ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The step scaffold with a navigation icon, as the cancel-subscription screen passes it. */
@Composable
fun ScaffoldWithProgressBar(
    topPadding: Dp,
    darkTheme: Boolean,
    titleRes: Int,
    onNavigateBackButton: () -> Unit,
    titleMaxLines: Int,
    actionsRes: Int,
    showDivider: Boolean,
    bottomPadding: Dp,
    showProgress: Boolean,
    navigationIconRes: Int,
    content: @Composable (PaddingValues) -> Unit,
) = ScaffoldWithProgressBar(
    topPadding = topPadding,
    darkTheme = darkTheme,
    titleRes = titleRes,
    onNavigateBackButton = onNavigateBackButton,
    titleMaxLines = titleMaxLines,
    actionsRes = actionsRes,
    showDivider = showDivider,
    bottomPadding = bottomPadding,
    showProgress = showProgress,
    badgeRes = navigationIconRes,
    showBackButton = true,
    content = content,
)
