/*
 * Single-instance function object; invoking it with any String has no effect.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewFilledForm1 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
