/*
 * No-op String callback singleton; calling it changes nothing and returns Unit.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewFilledFormWithError5 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
