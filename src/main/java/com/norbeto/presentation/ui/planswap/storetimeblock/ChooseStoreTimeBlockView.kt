/*
 * Declares the view contract the presenter drives: it shows days, appointment blocks, a loader,
 * closed or full notices and the month header. It also toggles the continue button, sets text for
 * the UI flow state and navigates to confirmation. It extends both the MVP view and the error
 * view, so errors can be routed to it.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.UiFlowState
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection

interface ChooseStoreTimeBlockView : MvpView, MvpErrorView {
    fun displayDays(days: List<DateWithSelection>)
    /**
     * Receives a header followed by blocks, or an empty list when none are available.
     */
    fun displayAppointmentBlocks(appointmentBlocks: List<AppointmentBlockItem>)
    fun displayAppointBlocksLoader()
    fun displayClosed()
    fun displayFull()
    fun enableContinueButton()
    fun disableContinueButton()
    /**
     * Receives the selected date formatted as full month name and year.
     */
    fun displayMonthYearHeader(date: String?)
    fun navigateToConfirmation(
        block: AppointmentBlock,
        selectedIssues: List<Issue>,
        store: Store,
        bookedSwapBlock: BookedSwapBlock?
    )

    fun setupStateSpecificText(state: UiFlowState)
}
