/*
 * The contract the presenter drives: it shows the day strip, month header, block list, loader and
 * the full state, toggles the continue button, and navigates to confirmation with the chosen
 * block, issues and location. It also inherits error display from MvpErrorView.
 */
package com.norbeto.ui.planswap.appointmenttimeblock

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.ui.planswap.storetimeblock.days.DateWithSelection

interface ChooseAppointmentTimeBlockView : MvpView, MvpErrorView {
    fun displayDays(days: List<DateWithSelection>)
    fun displayMonthYearHeader(date: String)
    fun displayAppointmentBlocks(appointmentBlocks: List<AppointmentBlockItem>)
    fun displayAppointBlocksLoader()
    fun displayAppointmentsFull()
    fun enableContinueButton()
    fun disableContinueButton()
    fun navigateToConfirmation(block: AppointmentBlock, selectedIssues: List<Issue>, location: Location)
}
