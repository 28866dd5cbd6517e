package ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// The step scaffolds under the option names the newest swap screens pass them.

/** The sub-issue screen's step scaffold: its action label and the spacing below the title. */
@Composable
fun ScaffoldWithProgressBar(
    topPadding: Dp,
    darkTheme: Boolean,
    titleRes: Int,
    onNavigateBackButton: () -> Unit,
    titleMaxLines: Int,
    showActionButton: Boolean,
    bottomSpacing: Dp,
    content: @Composable (PaddingValues) -> Unit,
) = ScaffoldWithProgressBar(
    topPadding = topPadding,
    darkTheme = darkTheme,
    titleRes = titleRes,
    onNavigateBackButton = onNavigateBackButton,
    titleMaxLines = titleMaxLines,
    showDivider = showActionButton,
    bottomPadding = bottomSpacing,
    content = content,
)

/** The store picker's step scaffold: back, the flow's title and the step bar (currentStep of totalSteps). */
@Composable
fun ScaffoldWithProgressBar(
    horizontalPadding: Dp,
    showProgress: Boolean,
    onBack: () -> Unit,
    currentStep: Int,
    totalSteps: Int,
    title: Int,
    showBackButton: Boolean,
    topPadding: Dp,
    content: @Composable (PaddingValues) -> Unit,
) = ScaffoldWithProgressBar(
    currentStep = currentStep,
    totalSteps = totalSteps,
    onCloseClicked = onBack,
    headerTitle = title,
    horizontalPaddingTopBar = horizontalPadding,
    horizontalPaddingProgressBar = horizontalPadding,
    showAllStep = showProgress,
) { content(PaddingValues(top = it.calculateTopPadding() + topPadding, bottom = it.calculateBottomPadding())) }

/** The field-address step scaffold: back, the flow's title, the step bar and the spacing below it. */
@Composable
fun ScaffoldWithProgressBar(
    horizontalPadding: Dp,
    showCloseButton: Boolean,
    currentStep: Int,
    onBack: () -> Unit,
    totalSteps: Int,
    title: Int,
    showProgressBar: Boolean,
    bottomPadding: Dp,
    content: @Composable (PaddingValues) -> Unit,
) = ScaffoldWithProgressBar(
    currentStep = currentStep,
    totalSteps = totalSteps,
    onCloseClicked = onBack,
    headerTitle = title,
    horizontalPaddingTopBar = horizontalPadding,
    horizontalPaddingProgressBar = horizontalPadding,
) { content(PaddingValues(top = it.calculateTopPadding(), bottom = it.calculateBottomPadding() + bottomPadding)) }

/** The home-address step scaffold: the toolbar's padding, back, the step (currentStep of totalSteps) and the content's padding. */
@Composable
fun ScaffoldWithProgressBar(
    toolbarPadding: Dp,
    loading: Boolean,
    navigationIcon: Int,
    onNavigationClick: () -> Unit,
    toolbarStyle: Int,
    contentPadding: Dp,
    scrollable: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) = ScaffoldWithProgressBar(
    topPadding = toolbarPadding,
    darkTheme = loading,
    titleRes = navigationIcon,
    onNavigateBackButton = onNavigationClick,
    titleMaxLines = toolbarStyle,
    bottomPadding = contentPadding,
    content = content,
)
