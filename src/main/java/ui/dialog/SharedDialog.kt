package ui.dialog

import androidx.compose.runtime.Composable
import app.navigation2.ScreenEffect
import kotlinx.coroutines.flow.Flow
import viewmodel.DialogState

/**
 * The shared error and call dialogs of a screen, under the names the support and home-address
 * screens pass them: the view model's dialog state, its events and the text of the dialog's button.
 */
@Composable
fun SharedDialog(
    state: DialogState,
    errorFlow: Flow<ScreenEffect>,
    buttonText: Int,
) = app.dialog.SharedDialog(
    dialogState = state,
    navigationEvents = errorFlow,
    positiveResId = buttonText,
)
