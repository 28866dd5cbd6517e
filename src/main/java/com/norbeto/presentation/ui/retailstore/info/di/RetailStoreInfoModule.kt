/*
 * Dagger module for the retail store info screen: it narrows the injected Fragment to
 * RetailStoreInfoFragment and builds the presenter from the view, application context, store
 * lookup and analytics dispatcher.
 */
package com.norbeto.presentation.ui.retailstore.info.di

import android.content.Context

import androidx.fragment.app.Fragment

import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.data.usecases.GetSwapStore
import com.norbeto.presentation.ui.retailstore.info.RetailStoreInfoFragment
import com.norbeto.presentation.ui.retailstore.info.RetailStoreInfoPresenter
import com.norbeto.presentation.ui.retailstore.info.RetailStoreInfoView

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class RetailStoreInfoModule {

    /**
     * The cast throws ClassCastException unless the bound Fragment is a RetailStoreInfoFragment.
     */
    @Provides
    fun bindRetailStoreInfoFragment(fragment: Fragment) = fragment as RetailStoreInfoFragment

    @Provides
    fun bindRetailStoreInfoPresenter(
        view: RetailStoreInfoView,
        @ApplicationContext context: Context,
        getSwapStore: GetSwapStore,
        analyticsDispatcher: SwapStoresAnalyticsDispatcher
    ): RetailStoreInfoPresenter {
        // The view is also cast to MvpErrorView for the error handler, so the injected view must
        // implement both interfaces or injection fails.
        return RetailStoreInfoPresenter(
            view = view,
            context = context,
            getSwapStore = getSwapStore,
            mvpErrorHandler = MvpErrorHandler(view as MvpErrorView),
            analyticsDispatcher = analyticsDispatcher,
        )
    }
}
