/*
 * Builds the activity-scoped objects for MiveNiaComponent from the view and selected issues that
 * the caller passes in when creating the module. Dagger fills the presenter's parameters through
 * the other provider methods here. The store and asset use cases are therefore built from
 * repositories found elsewhere in the graph. The presenter and error handler share the same view.
 */
package com.norbeto.ui.planswap.mivenia.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.Issue
import com.norbeto.data.repositories.AssetRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetStoresForBusinessUnit
import com.norbeto.data.usecases.GetStoresForUser
import com.norbeto.data.usecases.UserIsLoggedIn
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.planswap.mivenia.MiveNiaPresenter
import com.norbeto.ui.planswap.mivenia.MiveNiaView

import dagger.Module
import dagger.Provides

@Module
class MiveNiaModule constructor(
    private val view: MiveNiaView,
    private val selectedIssues: List<Issue>
) {

    /**
     * Because of the scope, one MvpErrorHandler is created per component, and the presenter
     * receives that same instance.
     */
    @ActivityScope
    @Provides
    internal fun provideErrorHandler(): MvpErrorHandler {
        return MvpErrorHandler(view)
    }

    @ActivityScope
    @Provides
    internal fun provideChooseAppointmentTypePresenter(
        getStoresForUser: GetStoresForUser,
        getStoresForBusinessUnit: GetStoresForBusinessUnit,
        getScannedAsset: GetScannedAsset,
        userIsLoggedIn: UserIsLoggedIn,
        mvpErrorHandler: MvpErrorHandler
    ): MiveNiaPresenter {
        // Argument order must match MiveNiaPresenter's constructor; view and selectedIssues come
        // from module fields rather than from the graph.
        return MiveNiaPresenter(
            view,
            selectedIssues,
            getStoresForUser,
            getStoresForBusinessUnit,
            getScannedAsset,
            userIsLoggedIn,
            mvpErrorHandler
        )
    }

    /**
     * GetSelectedSubscription has no provider here, so it must come from ApplicationComponent or
     * another listed module.
     */
    @ActivityScope
    @Provides
    internal fun provideGetStoresForUser(
        storeRepository: StoreRepository,
        getSelectedSubscription: GetSelectedSubscription
    ): GetStoresForUser {
        return GetStoresForUser(
            storeRepository,
            getSelectedSubscription
        )
    }

    @ActivityScope
    @Provides
    internal fun provideGetStoresForBusinessUnit(storeRepository: StoreRepository): GetStoresForBusinessUnit {
        return GetStoresForBusinessUnit(
            storeRepository
        )
    }

    @ActivityScope
    @Provides
    internal fun provideGetScannedAsset(assetRepository: AssetRepository): GetScannedAsset {
        return GetScannedAsset(assetRepository)
    }
}
