/*
 * Singleton dialog objects under one name, so CustomDialog.Default(...) runs DefaultDialog's
 * invoke.
 */
package com.norbeto.presentation.components.dialog

sealed class CustomDialog {
    object Default : DefaultDialog()

    object Action : ActionDialog()

    object Alert : AlertDialog()
}
