package app.dialog

import androidx.compose.runtime.Composable
import app.navigation2.ScreenEffect
import kotlinx.coroutines.flow.Flow
import viewmodel.DialogState

/** The shared dialogs under the names the time-block screen passes: its dialog state, events and the dialog's title. */
@Composable
fun SharedDialog(
    viewStates: DialogState,
    events: Flow<ScreenEffect>,
    title: Int,
) = SharedDialog(dialogState = viewStates, navigationEvents = events, titleResId = title)
