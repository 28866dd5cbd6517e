/*
 * Zero-argument callback that ignores every call, usable wherever a () -> Unit is required.
 */
package com.norbeto.presentation.ui.lost_key.change_address

/** No-op dismiss action. */
private object ErrorDialogEmptyAction : () -> Unit {
    override fun invoke() {}
}
