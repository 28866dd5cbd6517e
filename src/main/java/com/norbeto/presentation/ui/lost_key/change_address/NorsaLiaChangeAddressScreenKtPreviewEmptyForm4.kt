/*
 * Singleton String-to-Unit function that ignores its argument and does nothing.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewEmptyForm4 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
