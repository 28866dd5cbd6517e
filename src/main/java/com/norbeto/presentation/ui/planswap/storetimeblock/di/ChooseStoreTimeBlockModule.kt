/*
 * Supplies the choose-store-time-block screen's dependencies to Dagger. It narrows the generic
 * Activity to the concrete screen, and it builds the presenter from the view, two use cases and an
 * error handler that reports to the same view. Every request creates a new presenter instance.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.di

import android.app.Activity

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.usecases.GetUiFlowState
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks
import com.norbeto.presentation.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity
import com.norbeto.presentation.ui.planswap.storetimeblock.ChooseStoreTimeBlockPresenter
import com.norbeto.presentation.ui.planswap.storetimeblock.ChooseStoreTimeBlockView

import dagger.Module
import dagger.Provides

@Module
class ChooseStoreTimeBlockModule {
    @Provides
    fun bindChooseStoreTimeBlockActivity(activity: Activity): ChooseStoreTimeBlockActivity {
        // The unchecked cast throws ClassCastException if this module is installed for a different
        // activity.
        return activity as ChooseStoreTimeBlockActivity
    }

    @Provides
    fun bindChooseStoreTimeBlockPresenter(
        view: ChooseStoreTimeBlockView,
        getAvailableStoreAppointmentBlocks: GetAvailableStoreAppointmentBlocks,
        getUiFlowState: GetUiFlowState
    ): ChooseStoreTimeBlockPresenter {
        return ChooseStoreTimeBlockPresenter(
            view,
            getAvailableStoreAppointmentBlocks,
            getUiFlowState,
            MvpErrorHandler(view),
        )
    }
}
