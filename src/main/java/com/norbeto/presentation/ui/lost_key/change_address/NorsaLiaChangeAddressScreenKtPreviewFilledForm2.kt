/*
 * No-op String-accepting function kept as one shared data object instance.
 */
package com.norbeto.presentation.ui.lost_key.change_address

private data object NorsaLiaChangeAddressScreenKtPreviewFilledForm2 : Function1<String, Unit> {

    override fun invoke(it: String) {

    }
}
