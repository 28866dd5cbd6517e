/*
 * Set of dialog states a screen can render: each error or confirmation state carries its button
 * actions, and None means nothing is shown.
 */
package com.norbeto.presentation.ui.base

import com.norbeto.presentation.components.dialog.DialogActions

open class DialogStates {
    data class GenericError(
        val actions: DialogActions
    ) : DialogStates()

    data class NetworkRequestFailed(
        val actions: DialogActions
    ) : DialogStates()

    data class Confirmation(
        val actions: DialogActions
    ) : DialogStates()

    object None : DialogStates()
}
