/*
 * Single shared Function1 object; its invoke ignores the String and returns Unit.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewFilledFormWithError1 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
