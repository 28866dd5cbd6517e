package app.dialog

import androidx.compose.runtime.Composable
import app.navigation2.ScreenEffect
import kotlinx.coroutines.flow.Flow
import viewmodel.DialogState

/**
 * The shared dialogs under the names the appointment status screen passes: the confirmation's
 * title, message and its two buttons (the secondary one confirms, the primary one keeps the
 * appointment); [content] draws the screen's own dialogs.
 */
@Composable
fun SharedDialog(
    dialogState: DialogState,
    events: Flow<ScreenEffect>,
    title: Int,
    message: Int,
    primaryButtonTextId: Int,
    secondaryButtonTextId: Int,
    content: @Composable (DialogState) -> Unit,
) = SharedDialog(
    dialogState = dialogState,
    navigationEvents = events,
    actionId = secondaryButtonTextId,
    actionArgId = message,
    titleResId = title,
    cancelResId = primaryButtonTextId,
    content = content,
)
