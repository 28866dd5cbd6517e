/*
 * Wraps content in AppTheme and a Scaffold whose top bar comes from renderToolbar, and passes the
 * Scaffold's inner padding to content. Each parameter reaches renderToolbar under a different
 * name, for example titleRes as currentStep and titleMaxLines as totalSteps, so any change must
 * keep that mapping.
 */
package ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

@Composable
fun ScaffoldWithProgressBar(
    topPadding: Dp = 0.dp,
    darkTheme: Boolean = true,
    titleRes: Int,
    onNavigateBackButton: () -> Unit,
    titleMaxLines: Int = 4,
    actionsRes: Int = 0,
    showDivider: Boolean = false,
    bottomPadding: Dp = 0.dp,
    showProgress: Boolean = false,
    stepCount: Int = 0,
    badgeRes: Int? = null,
    extra: Any? = null,
    showBackButton: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    AppTheme(darkTheme = darkTheme) {
        Scaffold(topBar = {
            renderToolbar(
                currentStep = titleRes,
                onBackButton = onNavigateBackButton,
                showIcon = showBackButton,
                totalSteps = titleMaxLines,
                labelRes = actionsRes,
                contentPadding = topPadding,
                showLabel = showDivider,
                labelPadding = bottomPadding,
                iconRes = badgeRes,
                showStepBar = showProgress,
                useQuantityLabel = stepCount != 0,
                quantity = stepCount,
                labelArg = extra
            )

        }) {
            // It holds the PaddingValues that Scaffold computes around the top bar, which content
            // should apply to its layout.
            content(it)
        }

    }
}
