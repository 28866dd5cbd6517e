package ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/**
 * Wraps a Material Scaffold in AppTheme so the top bar and body follow darkTheme. Every top-bar
 * option goes to CustomTopAppBar unchanged; a zero titleResId (no title named) draws no title, and
 * a zero iconResId (no subtitle named) no subtitle.
 */
@Composable
fun ScaffoldWithTopAppBar(
    darkTheme: Boolean = true,
    topBarColor: Color = Color.White,
    topBarHeight: Dp = 0.dp,
    bodyPadding: Dp = 0.dp,
    titleResId: Int = 0,
    iconResId: Int = 0,
    iconTint: Int? = null,
    showActions: Boolean = true,
    showTitle: Boolean = true,
    isCollapsible: Boolean = true,
    isSticky: Boolean = false,
    onNavigateBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) = AppTheme(darkTheme = darkTheme) {
    // The Scaffold's inner padding is passed on to content, which must apply it or the body is
    // laid out beneath the top bar.
    Scaffold(
        topBar = {
            CustomTopAppBar(
                horizontalPadding = topBarHeight,
                backgroundColor = topBarColor,
                titleId = titleResId,
                subtitleId = iconResId,
                iconResId = iconTint,
                showTitle = showActions && titleResId != 0,
                showSubtitle = showTitle && iconResId != 0,
                subtitleHorizontalPadding = bodyPadding,
                showTopBar = isCollapsible,
                showIcon = isSticky,
                onBackButton = onNavigateBack
            )
        },
        content = { contentPadding ->
            content(contentPadding)
        }
    )
}
