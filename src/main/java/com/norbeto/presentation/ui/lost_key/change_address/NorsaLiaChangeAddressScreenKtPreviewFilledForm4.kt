/*
 * Singleton callback taking a String, performing no work and returning Unit.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewFilledForm4 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
