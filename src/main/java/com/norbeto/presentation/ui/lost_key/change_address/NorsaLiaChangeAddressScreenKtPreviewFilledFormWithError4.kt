/*
 * Function object for String input that discards the value on invocation.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewFilledFormWithError4 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
