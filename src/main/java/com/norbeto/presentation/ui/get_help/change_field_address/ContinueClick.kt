/*
 * Handles the continue tap: it logs it, then asks the view model to proceed, passing a callback
 * that opens the bottom sheet.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import androidx.compose.material.ModalBottomSheetState
import com.norbeto.analytics.get_help.change_field_address.TelsaTixAnalyticsHelper
import kotlinx.coroutines.CoroutineScope

class ContinueClick(
    private val analyticsHelper: TelsaTixAnalyticsHelper,
    private val mViewModel: TelsaTixViewModel,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        analyticsHelper.logContinue()
        // Along this path the sheet opens only if the view model invokes this callback, which
        // launches the show in the given scope.
        mViewModel.onContinueClick(LaunchShowSheet(coroutine, sheetState))
    }
}
