/*
 * Callbacks the presenter uses to drive the store time picker, plus the error display inherited
 * from MvpErrorView. The loader appears only when a network fetch starts. The closed or full state
 * follows a fetch that returns no blocks, and confirmation receives the chosen block with the
 * issues and store.
 */
package com.norbeto.ui.planswap.storetimeblock

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.ui.planswap.storetimeblock.days.DateWithSelection

interface ChooseStoreTimeBlockView : MvpView, MvpErrorView {

    fun displayAppointBlocksLoader()

    fun displayDays(days: List<DateWithSelection>)

    fun displayMonthYearHeader(date: String)

    fun displayAppointmentBlocks(appointmentBlocks: List<AppointmentBlockItem>)

    fun displayClosed()

    fun displayFull()

    fun enableContinueButton()

    fun navigateToConfirmation(block: AppointmentBlock, selectedIssues: List<Issue>, store: Store)
}
