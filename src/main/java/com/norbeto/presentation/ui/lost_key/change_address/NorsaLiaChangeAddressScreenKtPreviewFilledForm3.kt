/*
 * Object implementing Function1 of String whose body is empty, producing no effect.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewFilledForm3 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
