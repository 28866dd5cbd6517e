/*
 * Stateless String callback object whose invoke discards the input and returns Unit.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewEmptyForm5 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
