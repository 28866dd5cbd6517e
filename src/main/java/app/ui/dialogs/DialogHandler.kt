package app.ui.dialogs

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.dialog.SharedDialog
import app.navigation2.ScreenEffect
import kotlinx.coroutines.flow.Flow
import viewmodel.DialogState

/** The view model's error dialog (BaseViewModel's uiState) and the navigation its actions send, under a title. */
@Composable
fun DialogHandler(dialogState: DialogState, dialogActions: Flow<ScreenEffect>, @StringRes titleRes: Int) =
    SharedDialog(dialogState = dialogState, navigationEvents = dialogActions, titleResId = titleRes)
