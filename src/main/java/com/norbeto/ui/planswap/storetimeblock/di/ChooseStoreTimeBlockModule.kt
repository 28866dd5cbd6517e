/*
 * Supplies the store time block screen's presenter and its helpers from the view, store and
 * selected issues passed to the constructor. The error handler and the use case are built here and
 * fed into the presenter. The repository must come from elsewhere in the dependency graph.
 */
package com.norbeto.ui.planswap.storetimeblock.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.repositories.StoreAppointmentRepository
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockPresenter
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockView

import dagger.Module
import dagger.Provides

@Module
class ChooseStoreTimeBlockModule constructor(
        private val view: ChooseStoreTimeBlockView,
        private val store: Store,
        private val selectedIssues: List<Issue>) {

    /**
     * One handler per activity scope, wrapping the same view that the presenter drives.
     */
    @ActivityScope
    @Provides
    internal fun provideErrorHandler(): MvpErrorHandler {
        return MvpErrorHandler(view)
    }

    @ActivityScope
    @Provides
    internal fun provideChooseStoreTimeBlockPresenter(
            getAvailableStoreAppointmentBlocks: GetAvailableStoreAppointmentBlocks,
            mvpErrorHandler: MvpErrorHandler): ChooseStoreTimeBlockPresenter {
        return ChooseStoreTimeBlockPresenter(
                view,
                store,
                selectedIssues,
                getAvailableStoreAppointmentBlocks,
                mvpErrorHandler)
    }

    /**
     * Scoped to the activity, so the presenter gets one shared instance for the life of the
     * screen.
     */
    @ActivityScope
    @Provides
    internal fun provideGetAvailableStoreAppointmentBlocks(
            storeAppointmentRepository: StoreAppointmentRepository
    ): GetAvailableStoreAppointmentBlocks {
        return GetAvailableStoreAppointmentBlocks(storeAppointmentRepository)
    }
}
