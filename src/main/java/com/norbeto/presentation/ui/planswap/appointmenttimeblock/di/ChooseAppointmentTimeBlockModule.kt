/*
 * Supplies the time-block screen's dependencies to Dagger. It narrows the injected Activity to
 * ChooseAppointmentTimeBlockActivity and builds the presenter from a view, four data use cases and
 * an analytics dispatcher. It also creates an MvpErrorHandler wrapped around that same view.
 */
package com.norbeto.presentation.ui.planswap.appointmenttimeblock.di

import android.app.Activity
import com.norbeto.analytics.old_planning_engine.time_block.ChooseAppointmentTimeBlockAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.usecases.GetAppointmentBlocks
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUiFlowState
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockPresenter
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockView
import dagger.Module
import dagger.Provides

@Module
class ChooseAppointmentTimeBlockModule {

    /**
     * The `as` cast throws ClassCastException if this module serves any Activity other than
     * ChooseAppointmentTimeBlockActivity.
     */
    @Provides
    fun bindChooseAppointmentTimeBlockActivity(activity: Activity) =
        activity as ChooseAppointmentTimeBlockActivity

    /**
     * This method has no scope annotation, so Dagger builds a new presenter, with its own
     * MvpErrorHandler, on each injection.
     */
    @Provides
    fun bindChooseAppointmentTimeBlockPresenter(
        view: ChooseAppointmentTimeBlockView,
        getAppointmentBlocks: GetAppointmentBlocks,
        getScannedAsset: GetScannedAsset,
        getSelectedSubscription: GetSelectedSubscription,
        getUiFlowState: GetUiFlowState,
        analyticsDispatcher: ChooseAppointmentTimeBlockAnalyticsDispatcher,
    ) = ChooseAppointmentTimeBlockPresenter(
        view, getAppointmentBlocks, getScannedAsset, getSelectedSubscription, getUiFlowState,
        MvpErrorHandler(view), analyticsDispatcher
    )
}
