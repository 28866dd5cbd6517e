package app.jalvovel.startscreen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.ScreenInteractionEvents
import app.analytics6.rememberAnalytics
import ui.components.scaffoldWithTopAppBar

// The shared components and events under the names the change-bike-type start screen uses.

/** The screen's events object [T], built with the composition's analytics repository. */
@Composable
internal inline fun <reified T : ScreenInteractionEvents> BaseAnalyticsEvents.Companion.createInteractionInstance(): T =
    rememberAnalytics<T>()

/** The screen frame: no title, the top bar with its back arrow (the frame's own) and the body's side paddings. */
@Composable
internal fun ScaffoldWithTopAppBar(
    showTitle: Boolean,
    startPadding: Dp,
    endPadding: Dp,
    @DrawableRes navigationIconRes: Int,
    showActionIcon: Boolean,
    showDivider: Boolean,
    showTopAppBar: Boolean,
    onNavigationIconClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = scaffoldWithTopAppBar(
    startPadding = startPadding,
    endPadding = endPadding,
    hideTopBar = !showTopAppBar,
    showActionIcon = showActionIcon,
    onNavigateBack = onNavigationIconClick,
    content = content,
)

@Composable
internal fun BottomButton(modifier: Modifier, mainButtonText: String, mainButtonOnClick: () -> Unit) =
    app.ui.buttons.BottomButton(modifier = modifier, onClick = mainButtonOnClick, text = mainButtonText)
