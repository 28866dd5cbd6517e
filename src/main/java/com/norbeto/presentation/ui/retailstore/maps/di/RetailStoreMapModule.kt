/*
 * Dagger module for the store map screen. It narrows the injected Activity to the map activity and
 * builds the map presenter from the view, the store use case and the analytics dispatcher.
 */
package com.norbeto.presentation.ui.retailstore.maps.di

import android.app.Activity
import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.usecases.GetStores
import com.norbeto.presentation.ui.retailstore.maps.RetailStoreMapActivity
import com.norbeto.presentation.ui.retailstore.maps.RetailStoreMapPresenter
import com.norbeto.presentation.ui.retailstore.maps.RetailStoreMapView
import dagger.Module
import dagger.Provides

@Module
class RetailStoreMapModule {

    @Provides
    fun bindRetailStoreMapActivity(activity: Activity): RetailStoreMapActivity {
        // The cast throws ClassCastException if this module is used with any other activity.
        return activity as RetailStoreMapActivity
    }

    @Provides
    fun bindRetailStoreMapPresenter(
        view: RetailStoreMapView,
        getStores: GetStores,
        analyticsDispatcher: SwapStoresAnalyticsDispatcher
    ): RetailStoreMapPresenter {
        // A new MvpErrorHandler is made for each presenter and wraps the same view the presenter
        // drives.
        return RetailStoreMapPresenter(view, getStores, analyticsDispatcher, MvpErrorHandler(view))
    }
}
