/*
 * Handles the confirm-address tap: it logs the confirm event, then hands the view model the
 * navigation callback and a sheet closer.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import com.norbeto.analytics.get_help.change_field_address.TelsaTixAnalyticsHelper
import kotlinx.coroutines.Job

class ConfirmAddressClick(
    private val analyticsHelper: TelsaTixAnalyticsHelper,
    private val mViewModel: TelsaTixViewModel,
    private val onNavigateToPickTimeOnField: (Boolean) -> Unit,
    private val handleCloseBottomSheet: () -> Job,
) : () -> Unit {
    override fun invoke() {
        analyticsHelper.logConfirmAddressEvent()
        // The Job-returning closer is wrapped so the view model receives a plain Unit callback,
        // and the navigation callback is passed through unchanged.
        mViewModel.onConfirmAddressClick(
            onNavigateToPickTimeOnField,
            CloseBottomSheetAction(handleCloseBottomSheet)
        )
    }
}
