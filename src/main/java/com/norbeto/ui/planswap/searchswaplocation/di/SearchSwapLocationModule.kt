/*
 * Builds the search-swap-location screen's object graph. One Places client, created from the given
 * Context, backs both place lookups. The service-area check is assembled from scanned-asset,
 * geofence and subscription use cases, and all of them then feed the presenter. Every provider is
 * activity-scoped, so each object is created once per component. The view and the selected issues
 * given to the constructor are passed straight into the presenter and the error handler.
 */
package com.norbeto.ui.planswap.searchswaplocation.di

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.Issue
import com.norbeto.data.repositories.AppointmentRepository
import com.norbeto.data.repositories.AssetRepository
import com.norbeto.data.usecases.GetAutocompleteLocation
import com.norbeto.data.usecases.GetGeofencePolygons
import com.norbeto.data.usecases.GetPlaceById
import com.norbeto.data.usecases.GetScannedAsset
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.LocationIsInsideServiceArea
import com.norbeto.data.usecases.UserIsLoggedIn
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationPresenter
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationView
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Dispatchers

@Module
class SearchSwapLocationModule(
    context: Context,
    private val view: SearchSwapLocationView,
    private val selectedIssues: List<Issue>
) {
    /**
     * Created once when the module is constructed and shared by the autocomplete and place-by-id
     * providers, so there is not one client per use case.
     */
    private val placesClient = Places.createClient(context)

    @ActivityScope
    @Provides
    internal fun providesGetAutocompleteLocation() = GetAutocompleteLocation(placesClient, Dispatchers.IO)

    @ActivityScope
    @Provides
    internal fun provideGetPlaceById() = GetPlaceById(placesClient, Dispatchers.IO)

    /**
     * The repositories, GetSelectedSubscription, UserIsLoggedIn and GetUser are not provided here,
     * so Dagger has to resolve them from ApplicationComponent or the component's other modules.
     */
    @ActivityScope
    @Provides
    internal fun providesGetGeofencePolygons(appointmentRepository: AppointmentRepository) =
        GetGeofencePolygons(appointmentRepository)


    @ActivityScope
    @Provides
    internal fun provideGetScannedAsset(assetRepository: AssetRepository) =
        GetScannedAsset(assetRepository)

    @ActivityScope
    @Provides
    internal fun provideLocationIsInsideServiceArea(
        getScannedAsset: GetScannedAsset,
        geofencePolygons: GetGeofencePolygons,
        getSelectedSubscription: GetSelectedSubscription
    ) =
        LocationIsInsideServiceArea(getScannedAsset, geofencePolygons, getSelectedSubscription)

    /**
     * The error handler reports to the same view that the presenter drives.
     */
    @ActivityScope
    @Provides
    internal fun provideErrorHandler() = MvpErrorHandler(view)

    /**
     * The presenter receives the selected issues passed to this module's constructor, unchanged.
     */
    @ActivityScope
    @Provides
    fun provideSearchSwapLocationPresenter(
        getAutocompleteLocation: GetAutocompleteLocation,
        getPlaceById: GetPlaceById,
        userIsLoggedIn: UserIsLoggedIn,
        getUser: GetUser,
        getLocationIsInsideServiceArea: LocationIsInsideServiceArea,
        mvpErrorHandler: MvpErrorHandler
    ) =
        SearchSwapLocationPresenter(
            view,
            selectedIssues,
            getAutocompleteLocation,
            getPlaceById,
            userIsLoggedIn,
            getUser,
            getLocationIsInsideServiceArea,
            mvpErrorHandler
        )

}
