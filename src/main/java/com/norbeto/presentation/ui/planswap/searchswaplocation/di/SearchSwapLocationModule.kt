/*
 * Dagger module that supplies the search-swap-location screen's objects. It gets the concrete
 * activity by casting the Activity already bound in the graph. It builds the presenter from the
 * view, the location and user use cases and the analytics dispatcher, plus an MvpErrorHandler
 * wrapped around that same view.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation.di

import android.app.Activity
import com.norbeto.analytics.old_planning_engine.search_swap_location.SearchSwapLocationAnalyticsDispatcher
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.usecases.GetAutocompleteLocation
import com.norbeto.data.usecases.GetLocationFromAddress
import com.norbeto.data.usecases.GetPlaceById
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LocationIsInsideServiceArea
import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationActivity
import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationPresenter
import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationView
import dagger.Module
import dagger.Provides

@Module
class SearchSwapLocationModule {

    @Provides
    fun bindSearchSwapLocationActivity(
        activity: Activity
    ): SearchSwapLocationActivity {
        // The cast throws ClassCastException if the bound Activity is any other activity class.
        return activity as SearchSwapLocationActivity
    }

    @Provides
    fun bindSearchSwapLocationPresenter(
        view: SearchSwapLocationView,
        getAutocompleteLocation: GetAutocompleteLocation,
        getPlaceById: GetPlaceById,
        getUser: GetUser,
        getLocationIsInsideServiceArea: LocationIsInsideServiceArea,
        getLocationFromAddress: GetLocationFromAddress,
        analyticsDispatcher: SearchSwapLocationAnalyticsDispatcher
    ): SearchSwapLocationPresenter {
        // A new MvpErrorHandler is made around the same view on each call, so errors are reported
        // to the screen this presenter drives. The arguments are positional and must follow the
        // presenter constructor's order.
        return SearchSwapLocationPresenter(
            view,
            getAutocompleteLocation,
            getPlaceById,
            getUser,
            getLocationIsInsideServiceArea,
            getLocationFromAddress,
            MvpErrorHandler(view),
            analyticsDispatcher
        )
    }
}
