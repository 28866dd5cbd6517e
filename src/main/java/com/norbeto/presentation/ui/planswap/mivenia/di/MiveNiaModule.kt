/*
 * Supplies the Dagger bindings for the MiveNia screen. It casts the injected Activity to
 * MiveNiaActivity and builds MiveNiaPresenter from the view, the use cases and the analytics
 * dispatcher.
 */
package com.norbeto.presentation.ui.planswap.mivenia.di

import android.app.Activity
import com.norbeto.analytics.pick_swap_store.MiveNiaAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.usecases.GetStoresForUser
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.planning_engine.UsePlannerEngineForAppointmentUseCase
import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaActivity
import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaPresenter
import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaView
import dagger.Module
import dagger.Provides

@Module
class MiveNiaModule {
    /**
     * The cast throws ClassCastException for any other Activity type.
     */
    @Provides
    fun bindMiveNiaActivity(activity: Activity) = activity as MiveNiaActivity

    /**
     * No scope annotation is present, so a new presenter is built per injection. MvpErrorHandler
     * wraps the same view the presenter receives.
     */
    @Provides
    fun bindMiveNiaPresenter(
        view: MiveNiaView,
        getStoresForUser: GetStoresForUser,
        getUser: GetUser,
        usePlannerEngineForAppointmentUseCase: UsePlannerEngineForAppointmentUseCase,
        analyticsDispatcher: MiveNiaAnalyticsDispatcher,
    ) = MiveNiaPresenter(
        view,
        getStoresForUser,
        getUser,
        MvpErrorHandler(view),
        usePlannerEngineForAppointmentUseCase,
        analyticsDispatcher,
    )
}
