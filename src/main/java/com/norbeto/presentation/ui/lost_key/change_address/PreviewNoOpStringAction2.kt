/*
 * String callback that ignores its argument and behaves the same as PreviewNoOpStringAction1.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private object PreviewNoOpStringAction2 : (String) -> Unit {
    override fun invoke(v: String) {}
}
