package app.dialog

import androidx.compose.runtime.Composable
import viewmodel.DialogState

/**
 * Being a val in an object, one lambda instance is shared by all callers.
 */
object SharedDialogComposables {

    // Dialog content that shows nothing
    val dialogContent: @Composable (DialogState) -> Unit = { }
}
