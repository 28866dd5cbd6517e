/*
 * Dagger module that supplies the plan swap summary screen's activity and presenter. The presenter
 * gets use cases for booking home and store appointments, with and without an asset, for
 * scheduling a notification and for reading the scanned asset, UI flow state and selected
 * subscription, plus an analytics dispatcher. Its MvpErrorHandler is built over the same view that
 * the presenter drives. The graph must already bind Activity, SummaryView and each use case for
 * these providers to resolve.
 */
package com.norbeto.presentation.ui.planswap.summary.di

import android.app.Activity
import com.norbeto.analytics.old_planning_engine.plan_swap_confimation.PlanConfirmationSummaryAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUiFlowState
import com.norbeto.data.usecases.appointment.BookAppointment
import com.norbeto.data.usecases.appointment.BookAppointmentForAsset
import com.norbeto.data.usecases.notification.ScheduleNotification
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment
import com.norbeto.data.usecases.storeappointment.BookStoreAppointmentForAsset
import com.norbeto.presentation.ui.planswap.summary.SummaryActivity
import com.norbeto.presentation.ui.planswap.summary.SummaryPresenter
import com.norbeto.presentation.ui.planswap.summary.SummaryView
import dagger.Module
import dagger.Provides

@Module
class SummaryModule {

    @Provides
    fun bindSummaryActivity(activity: Activity): SummaryActivity = activity as SummaryActivity

    @Provides
    fun bindSummaryPresenter(
        view: SummaryView,
        bookStoreAppointment: BookStoreAppointment,
        bookAppointment: BookAppointment,
        bookAppointmentForAsset: BookAppointmentForAsset,
        bookStoreAppointmentForAsset: BookStoreAppointmentForAsset,
        scheduleNotification: ScheduleNotification,
        getScannedAsset: GetScannedAsset,
        getUiFlowState: GetUiFlowState,
        getSelectedSubscription: GetSelectedSubscription,
        analyticsDispatcher: PlanConfirmationSummaryAnalyticsDispatcher
    ): SummaryPresenter =
        SummaryPresenter(
            view = view,
            bookStoreAppointment = bookStoreAppointment,
            bookAppointment = bookAppointment,
            bookAppointmentForAsset = bookAppointmentForAsset,
            bookStoreAppointmentForAsset = bookStoreAppointmentForAsset,
            scheduleNotification = scheduleNotification,
            getScannedAsset = getScannedAsset,
            getSelectedSubscription = getSelectedSubscription,
            getUiFlowState = getUiFlowState,
            mvpErrorHandler = MvpErrorHandler(view as MvpErrorView),
            analyticsDispatcher = analyticsDispatcher
        )
}
