package ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope

// The shared screen components under the names the newest time-block and store screens pass them.

/** A full-screen message with a button and a link below it. */
@Composable
fun FullScreenMessage(
    @StringRes title: Int,
    @StringRes message: Int,
    @DrawableRes iconRes: Int,
    @StringRes buttonText: Int,
    onButtonClicked: () -> Unit,
    @StringRes linkText: Int,
    onLinkClicked: () -> Unit,
) = FullScreenMessage(
    titleRes = title,
    descriptionRes = message,
    iconRes = iconRes,
    primaryButtonTextRes = buttonText,
    onPrimaryClick = onButtonClicked,
    secondaryButtonTextRes = linkText,
    onSecondaryClick = onLinkClicked,
)

/** The generic error screen: try again (the button) and the help desk (the link). */
@Composable
fun FullscreenMessageGenericError(
    onButtonClicked: () -> Unit,
    onLinkClicked: () -> Unit,
    @StringRes message: Int,
) = FullscreenMessageGenericError(
    onTryAgainClicked = onButtonClicked,
    onHelpdeskClicked = onLinkClicked,
    errorRes = message,
)

/** The modal sheet whose sheet and screen contents take the coroutine scope and the sheet state as parameters. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetGesturesEnabled: Boolean = false,
    skipHalfExpanded: Boolean = false,
    isSkipHalfExpanded: Boolean = skipHalfExpanded,
    sheetContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
    content: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
) = ModalBottomSheet(
    modifier = modifier,
    sheetGesturesEnabled = sheetGesturesEnabled,
    skipHalfExpanded = isSkipHalfExpanded,
    sheetContent = { sheetContent(this, it) },
    screenContent = { content(this, it) },
)

/**
 * The step scaffold: the toolbar with close, the flow's title and the step bar (currentStep of
 * totalSteps), and the content below it.
 */
@Composable
fun ScaffoldWithProgressBar(
    currentStep: Int,
    totalSteps: Int,
    onCloseClicked: () -> Unit,
    @StringRes headerTitle: Int,
    showHeader: Boolean = true,
    horizontalPaddingTopBar: Dp = 0.dp,
    horizontalPaddingProgressBar: Dp = 0.dp,
    showAllStep: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) = AppTheme(darkTheme = false) {
    Scaffold(topBar = {
        renderToolbar(
            onBackButton = onCloseClicked,
            totalSteps = totalSteps,
            currentStep = currentStep,
            useQuantityLabel = showAllStep,
            labelRes = headerTitle,
            showLabel = showHeader,
            showIcon = true,
            labelPadding = horizontalPaddingProgressBar,
            contentPadding = horizontalPaddingTopBar,
        )
    }) {
        content(it)
    }
}
