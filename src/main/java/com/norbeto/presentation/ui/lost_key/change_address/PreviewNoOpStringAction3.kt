/*
 * String callback that drops its argument; calling it changes no state.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private object PreviewNoOpStringAction3 : (String) -> Unit {
    override fun invoke(v: String) {}
}
