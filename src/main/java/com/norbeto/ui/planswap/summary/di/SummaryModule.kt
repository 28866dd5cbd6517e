/*
 * Wires the summary screen's presenter for Dagger. Its constructor takes the screen's view, the
 * chosen appointment block, the selected issues and an optional store and location, and passes
 * them on to the presenter. The other collaborators are booking, notification and asset use cases,
 * each built here from repositories the graph supplies. Every binding is @ActivityScope, so the
 * presenter and the use cases share one instance per component.
 */
package com.norbeto.ui.planswap.summary.di

import android.app.Application
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.AssetRepository
import com.norbeto.data.repositories.StoreAppointmentRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.appointment.BookAppointment
import com.norbeto.data.usecases.appointment.BookAppointmentForAsset
import com.norbeto.data.usecases.notification.ScheduleNotification
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment
import com.norbeto.data.usecases.storeappointment.BookStoreAppointmentForAsset
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.planswap.summary.SummaryPresenter
import com.norbeto.ui.planswap.summary.SummaryView
import dagger.Module
import dagger.Provides

@Module
class SummaryModule constructor(
    private val view: SummaryView,
    private val block: AppointmentBlock,
    private val selectedIssues: List<Issue>,
    private val store: Store?,
    private val location: Location?
) {

    /**
     * Mixes module state (view, block, issues, store, location) with graph-provided use cases. The
     * argument order must match SummaryPresenter's constructor, which differs from this method's
     * parameter order. GetSelectedSubscription has no provider in this module, so Dagger has to
     * find it elsewhere in the graph.
     */
    @Provides
    @ActivityScope
    internal fun provideStoreAppointmentSummaryPresenter(
        bookStoreAppointment: BookStoreAppointment,
        bookAppointment: BookAppointment,
        scheduleNotification: ScheduleNotification,
        getScannedAsset: GetScannedAsset,
        bookAppointmentForAsset: BookAppointmentForAsset,
        bookStoreAppointmentForAsset: BookStoreAppointmentForAsset,
        getSelectedSubscription: GetSelectedSubscription,
        mvpErrorHandler: MvpErrorHandler
    ): SummaryPresenter {
        // A null store or location is passed through unchanged.
        return SummaryPresenter(
            view,
            block,
            selectedIssues,
            store,
            location,
            bookStoreAppointment,
            bookAppointment,
            bookAppointmentForAsset,
            bookStoreAppointmentForAsset,
            scheduleNotification,
            getScannedAsset,
            getSelectedSubscription,
            mvpErrorHandler
        )
    }

    /**
     * Binds the error handler to the same view the presenter drives, so both report to one screen.
     */
    @Provides
    @ActivityScope
    internal fun provideErrorHandler(): MvpErrorHandler {
        return MvpErrorHandler(view)
    }

    /**
     * Books against the store repository, with the user repository as a second input.
     */
    @Provides
    @ActivityScope
    internal fun providesBookStoreAppointment(
        storeAppointmentRepository: StoreAppointmentRepository,
        userRepository: UserRepository
    ): BookStoreAppointment {
        return BookStoreAppointment(storeAppointmentRepository, userRepository)
    }

    /**
     * Takes the same inputs as the store variant, but books against the general appointment
     * repository.
     */
    @Provides
    @ActivityScope
    internal fun providesBookAppointment(
        appointmentRepository: AppointmentRepository,
        userRepository: UserRepository
    ): BookAppointment {
        return BookAppointment(appointmentRepository, userRepository)
    }

    /**
     * Unlike the non-asset variant, this one needs only the store repository and no user
     * repository.
     */
    @Provides
    @ActivityScope
    internal fun provideBookStoreAppointmentForAsset(storeAppointmentRepository: StoreAppointmentRepository): BookStoreAppointmentForAsset {
        return BookStoreAppointmentForAsset(storeAppointmentRepository)
    }

    @Provides
    @ActivityScope
    internal fun provideBookAppointmentForAsset(appointmentRepository: AppointmentRepository): BookAppointmentForAsset {
        return BookAppointmentForAsset(appointmentRepository)
    }

    /**
     * The Application context comes from ApplicationComponent.
     */
    @Provides
    @ActivityScope
    internal fun provideScheduleNotification(application: Application): ScheduleNotification {
        return ScheduleNotification(application)
    }

    @Provides
    @ActivityScope
    internal fun provideGetScannedAsset(assetRepository: AssetRepository): GetScannedAsset {
        return GetScannedAsset(assetRepository)
    }
}
