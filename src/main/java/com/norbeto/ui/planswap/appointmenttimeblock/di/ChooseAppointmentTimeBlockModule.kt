/*
 * Dagger module that supplies the appointment time-block presenter and its use cases. The view,
 * selected issues and location are runtime values passed in through the constructor, so the module
 * has to be built by hand for each screen. The providers combine these values with repositories
 * and a subscription use case taken from the rest of the graph. Every provider is @ActivityScope,
 * so one component hands out a single shared instance of each.
 */
package com.norbeto.ui.planswap.appointmenttimeblock.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.Issue
import com.norbeto.data.models.Location
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.AssetRepository
import com.norbeto.data.usecases.GetAppointmentBlocks
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockPresenter
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockView
import dagger.Module
import dagger.Provides

@Module
class ChooseAppointmentTimeBlockModule(
    private val view: ChooseAppointmentTimeBlockView,
    private val selectedIssues: List<Issue>,
    private val location: Location
) {

    @ActivityScope
    @Provides
    internal fun providesGetAppointmentBlocks(appointmentRepository: AppointmentRepository): GetAppointmentBlocks =
        GetAppointmentBlocks(appointmentRepository)

    @ActivityScope
    @Provides
    internal fun provideGetScannedAsset(assetRepository: AssetRepository) =
        GetScannedAsset(assetRepository)

    /**
     * The error handler reports to the same view that the presenter drives.
     */
    @ActivityScope
    @Provides
    internal fun provideErrorHandler() = MvpErrorHandler(view)

    /**
     * Arguments are passed by position, so their order must match the presenter constructor's
     * parameter order.
     */
    @ActivityScope
    @Provides
    internal fun provideChooseAppointmentTimeBlockPresenter(
        getAppointmentBlocks: GetAppointmentBlocks,
        getScannedAsset: GetScannedAsset,
        getSelectedSubscription: GetSelectedSubscription,
        mvpErrorHandler: MvpErrorHandler,
    ) = ChooseAppointmentTimeBlockPresenter(
        view,
        selectedIssues,
        location,
        getAppointmentBlocks,
        getScannedAsset,
        getSelectedSubscription,
        mvpErrorHandler
    )
}
