package dialogs

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.navigation2.ScreenEffect
import kotlinx.coroutines.flow.Flow
import viewmodel.DialogState

/** The shared dialogs of a screen with the title of its error dialog. */
@Composable
fun DialogHandler(dialogState: DialogState, dialogActions: Flow<ScreenEffect>, @StringRes errorTitleRes: Int) =
    app.ui.dialogs.DialogHandler(dialogState, dialogActions, errorTitleRes)
