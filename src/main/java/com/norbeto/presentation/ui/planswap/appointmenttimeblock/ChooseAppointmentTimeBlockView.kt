/*
 * Contract the presenter drives: day strip, block list, month header, Continue state, loader,
 * full-day message and navigation. The implementation must also be a Context, because the
 * presenter casts it.
 */
package com.norbeto.presentation.ui.planswap.appointmenttimeblock

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.models.UiFlowState
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection

interface ChooseAppointmentTimeBlockView : MvpView, MvpErrorView {
    fun navigateToConfirmation(block: AppointmentBlock, selectedIssues: List<Issue>, location: Location)
    fun displayDays(days: List<DateWithSelection>)
    /**
     * Receives the header followed by blocks, or an empty list when the day has no blocks.
     */
    fun displayAppointmentBlocks(appointmentBlocks: List<AppointmentBlockItem>)
    fun displayMonthYearHeader(date: String)
    fun setupStateSpecificText(state: UiFlowState)
    fun enableContinueButton()
    fun disableContinueButton()
    fun displayAppointmentsFull()
    /**
     * Called only when a network fetch starts.
     */
    fun displayAppointBlocksLoader()
}
