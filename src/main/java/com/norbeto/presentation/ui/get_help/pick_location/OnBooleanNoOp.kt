/*
 * A shared Boolean callback that ignores its argument and does nothing.
 */
package com.norbeto.presentation.ui.get_help.pick_location

internal object OnBooleanNoOp : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) = Unit
}
