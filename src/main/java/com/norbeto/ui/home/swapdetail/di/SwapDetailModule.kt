/*
 * Supplies the swap detail presenter and its helpers, one instance each per activity scope. The
 * view and the BookedSwapBlock come in through the constructor, so the activity must build the
 * module with both before building the component. The presenter receives them directly, and
 * MvpErrorHandler wraps the same view. AppointmentRepository, Application and
 * GetSelectedSubscription are not provided here and must be resolved by the component.
 */
package com.norbeto.ui.home.swapdetail.di

import android.app.Application
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.cancelappointment.CancelAppointment
import com.norbeto.data.usecases.notification.ScheduleNotification
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.home.swapdetail.SwapDetailsPresenter
import com.norbeto.ui.home.swapdetail.SwapDetailsView
import dagger.Module
import dagger.Provides

@Module
class SwapDetailModule(private val view: SwapDetailsView, private val bookedSwapBlock: BookedSwapBlock) {
    @ActivityScope
    @Provides
    fun provideSwapDetailPresenter(cancelAppointment: CancelAppointment,
                                   scheduleNotification: ScheduleNotification,
                                   mvpErrorHandler: MvpErrorHandler,
                                   getSelectedSubscription: GetSelectedSubscription): SwapDetailsPresenter {
        // Arguments follow the presenter's constructor order: view, booked block, then the use
        // cases and the error handler.
        return SwapDetailsPresenter(view, bookedSwapBlock, cancelAppointment, scheduleNotification, mvpErrorHandler, getSelectedSubscription)
    }

    @ActivityScope
    @Provides
    internal fun provideErrorHandler() = MvpErrorHandler(view)

    @ActivityScope
    @Provides
    internal fun provideCancelAppointment(appointmentRepository: AppointmentRepository): CancelAppointment = CancelAppointment(appointmentRepository)

    @ActivityScope
    @Provides
    internal fun provideScheduleNotification(application: Application): ScheduleNotification =
            ScheduleNotification(application)
}
