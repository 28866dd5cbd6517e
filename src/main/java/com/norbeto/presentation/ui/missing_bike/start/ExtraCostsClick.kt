/*
 * Logs a more-info event, then asks the view model to open the success state's extra-costs URL.
 */
package com.norbeto.presentation.ui.missing_bike.start

internal class ExtraCostsClick(
    private val mViewModel: DorleNoStartViewModel,
    private val uiState: DorleNoStartViewModel.StartUiState.Success
) : () -> Unit {
    override fun invoke() {
        mViewModel.logMoreInfo()
        mViewModel.openBrowser(uiState.extraCostsUrl)
    }
}
