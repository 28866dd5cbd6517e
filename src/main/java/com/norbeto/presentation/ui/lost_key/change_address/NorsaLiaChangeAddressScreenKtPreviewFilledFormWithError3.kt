/*
 * Stateless object whose String-taking invoke has an empty body and no effect.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewFilledFormWithError3 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
