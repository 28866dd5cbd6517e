/*
 * Callback that takes one String and discards it, so text changes have no effect.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private object PreviewNoOpStringAction1 : (String) -> Unit {
    override fun invoke(v: String) {}
}
