package app.dialog

import com.norbeto.presentation.components.dialog.DialogActions

/**
 * The callbacks a dialog hands its button and dismiss events to: the same interface the
 * presentation dialogs use.
 */
typealias ActionDialogListener = DialogActions
