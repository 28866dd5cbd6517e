/*
 * Screen contract the presenter drives: form errors, the home address text, and two navigation
 * targets, plus loader and error display from its parent interfaces.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView
import com.norbeto.data.Issue
import com.norbeto.data.models.Location

interface SearchSwapLocationView : MvpLoaderView, MvpErrorView {
    fun showInvalidAddressError()
    fun removeAllFormErrors()
    fun showHomeAddress(address: String)
    fun showHomeAddressOutsideServiceArea()
    fun showZipCodeInvalidError()

    /**
     * Used for typed addresses, whether inside or outside the area; the home path uses
     * navigateToChooseAppointmentTimeBlock instead.
     */
    fun navigateToMapConfirmationActivity(
        selectedIssues: List<Issue>,
        location: Location,
        isInsideServiceArea: Boolean
    )

    fun navigateToChooseAppointmentTimeBlock(
        selectedIssues: List<Issue>,
        location: Location
    )
}
