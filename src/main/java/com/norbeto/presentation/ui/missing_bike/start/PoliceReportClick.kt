/*
 * Police-report click that forwards directly to the view model's navigation call.
 */
package com.norbeto.presentation.ui.missing_bike.start

internal class PoliceReportClick(private val mViewModel: DorleNoStartViewModel) : () -> Unit {
    override fun invoke() {
        mViewModel.onNavigateToPoliceReport()
    }
}
