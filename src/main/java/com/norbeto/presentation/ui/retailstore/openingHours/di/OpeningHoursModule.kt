/*
 * Supplies the opening hours screen's activity and presenter to Dagger, building the presenter
 * from the injected view, application context, store use case and analytics dispatcher.
 */
package com.norbeto.presentation.ui.retailstore.openingHours.di

import android.app.Activity
import android.content.Context
import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.data.usecases.GetSwapStore
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursPresenter
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursView
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class OpeningHoursModule {

    @Provides
    fun bindOpeningHoursActivity(activity: Activity): OpeningHoursActivity {
        // This cast is unchecked, so binding any other Activity type throws ClassCastException at
        // injection time.
        return activity as OpeningHoursActivity
    }

    @Provides
    fun bindOpeningHoursPresenter(
        view: OpeningHoursView,
        @ApplicationContext context: Context,
        getSwapStore: GetSwapStore,
        analyticsDispatcher: SwapStoresAnalyticsDispatcher,
    ): OpeningHoursPresenter {
        // The same view is passed twice, the second time cast to MvpErrorView for the error
        // handler, so its implementation must be both types or injection fails.
        return OpeningHoursPresenter(
            view,
            context,
            getSwapStore,
            analyticsDispatcher,
            MvpErrorHandler(view as MvpErrorView),
        )
    }

}
