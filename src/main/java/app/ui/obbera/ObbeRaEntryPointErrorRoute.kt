/*
 * Shows a fixed error page inside a top bar with no title or actions, whose back arrow calls the
 * supplied handler.
 */
package app.ui.obbera

import androidx.compose.runtime.Composable
import app.ui.theme.Dimensions
import com.norbeto.R
import presentation.components.error.ErrorFullScreen
import ui.components.ScaffoldWithTopAppBar

@Composable
fun ObbeRaEntryPointErrorRoute(
    hasError: Boolean,
    onNavigateBackHandler: () -> Unit,
) {
    ScaffoldWithTopAppBar(
        darkTheme = false,
        topBarHeight = Dimensions.size10,
        bodyPadding = Dimensions.size10,
        showActions = false,
        showTitle = false,
        onNavigateBack = { onNavigateBackHandler() },
    ) {
        // When hasError is true, the generic error subtitle is shown; when false, the not-eligible
        // subtitle is shown, so one route covers both cases.
        ErrorFullScreen(
            iconRes = R.drawable.ic_technical_difficulties,
            titleRes = R.string.error_title,
            messageRes = if (hasError) R.string.error_subtitle else R.string.not_eligible_error_subtitle,
            buttonTextRes = 0,
            onActionButtonClick = { }
        )
    }
}
