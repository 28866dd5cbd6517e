/*
 * Branches on the success state captured at construction: Netherlands users get a logged bottom
 * sheet, others navigate straight to the police report.
 */
package com.norbeto.presentation.ui.missing_bike.start

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NetherlandsUserReportClick(
    private val uiState: DorleNoStartViewModel.StartUiState.Success,
    private val mViewModel: DorleNoStartViewModel,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        if (uiState.isNetherLandsUser) {
            mViewModel.logOpenModal()
            // show() suspends, so it is launched in the supplied coroutine scope.
            coroutine.launch { sheetState.show() }
        } else {
            mViewModel.onNavigateToPoliceReport()
        }
    }
}
