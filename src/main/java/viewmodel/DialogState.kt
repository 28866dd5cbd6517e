package viewmodel

import app.dialog.ActionDialogListener

/**
 * The dialog a screen shows. BaseViewModel sets the error dialogs; a screen may show further
 * states of its own, so the class is open and a when over it needs an else branch.
 */
open class DialogState {
    object Hidden : DialogState()

    data class NetworkError(val listener: ActionDialogListener) : DialogState()

    data class Generic(val listener: ActionDialogListener) : DialogState()

    data class Connection(val listener: ActionDialogListener) : DialogState()
}
