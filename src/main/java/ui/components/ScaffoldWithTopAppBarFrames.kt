package ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// The moving screens' frames under the option names they pass, drawn by scaffoldWithTopAppBar.

/** The move start screen's frame: side paddings, no title, and back (navigateUp). */
@Composable
fun ScaffoldWithTopAppBar(
    showCloseButton: Boolean,
    contentStartPadding: Dp,
    contentEndPadding: Dp,
    showTopBarTitle: Boolean,
    showBottomBar: Boolean,
    navigateUp: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) = scaffoldWithTopAppBar(
    showCloseButton = showCloseButton,
    showBottomBar = showBottomBar,
    startPadding = contentStartPadding,
    endPadding = contentEndPadding,
    onNavigateBack = navigateUp,
    content = content
)

/** The move-abroad and service-city screens' frame: side paddings, scrolling, loading and back. */
@Composable
fun ScaffoldWithTopAppBar(
    isLoading: Boolean = false,
    startPadding: Dp,
    endPadding: Dp,
    isScrollable: Boolean,
    showDivider: Boolean,
    showCloseIcon: Boolean = false,
    onBack: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit
) = scaffoldWithTopAppBar(
    isLoading = isLoading,
    scrollable = isScrollable,
    showCloseButton = showCloseIcon,
    startPadding = startPadding,
    endPadding = endPadding,
    onBack = onBack ?: onBackClick,
    content = content
)
