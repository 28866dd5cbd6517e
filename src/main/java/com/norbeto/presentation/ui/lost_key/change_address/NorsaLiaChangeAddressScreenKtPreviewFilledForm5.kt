/*
 * Empty String handler: invoke accepts the value and leaves everything unchanged.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewFilledForm5 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
