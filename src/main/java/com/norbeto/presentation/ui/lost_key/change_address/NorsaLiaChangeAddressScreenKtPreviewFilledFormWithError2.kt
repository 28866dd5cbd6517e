/*
 * Do-nothing String consumer, available as one data object instance only.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewFilledFormWithError2 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
