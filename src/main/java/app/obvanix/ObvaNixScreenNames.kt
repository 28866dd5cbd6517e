package app.obvanix

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.emptyFlow
import ui.components.scaffoldWithTopAppBar
import viewmodel.DialogState

// The shared components under the names the extension-offer screen passes them.

/**
 * The error dialog of the view model's state. Its buttons and dismissal go through the state's
 * own listener (BaseViewModel.DialogCallbacks), which hides it the way onDismiss does.
 */
@Composable
internal fun SharedDialog(details: DialogState, onDismiss: () -> Unit, @StringRes titleRes: Int) =
    app.dialog.SharedDialog(dialogState = details, navigationEvents = emptyFlow(), titleResId = titleRes)

/** The screen frame: the title (titlePadding above and below it), back, no scrolling. */
@Composable
internal fun ScaffoldWithTopAppBar(
    showCloseButton: Boolean,
    titlePadding: Dp,
    @StringRes titleRes: Int,
    scrollable: Boolean,
    onNavigateBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = scaffoldWithTopAppBar(
    titleRes = titleRes,
    showCloseButton = showCloseButton,
    titleTopSpace = titlePadding,
    titleBottomSpace = titlePadding,
    scrollable = scrollable,
    onNavigateBack = onNavigateBack,
    content = content,
)
