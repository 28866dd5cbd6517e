/*
 * Dagger module that supplies the store map screen's use cases and presenter from the view and
 * context passed to its constructor. One Places client and one autocomplete session token are
 * created when the module is built, and every GetAutocompleteLocation and GetPlaceById it provides
 * shares them. The presenter receives the view, a GetStores use case built from the two injected
 * repositories, and the error handler.
 */
package com.norbeto.ui.retailstore.maps.di

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.repositories.StoreLocationsCacheRepository
import com.norbeto.data.repositories.StoreRepository
import com.norbeto.data.usecases.GetAutocompleteLocation
import com.norbeto.data.usecases.GetPlaceById
import com.norbeto.data.usecases.GetStores
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.retailstore.maps.RetailStoreMapPresenter
import com.norbeto.ui.retailstore.maps.RetailStoreMapView
import dagger.Module
import dagger.Provides

@Module
class RetailStoreMapModule(
    private val view: RetailStoreMapView,
    context: Context
) {

    private val placesClient = Places.createClient(context)
    /**
     * Created once per module instance, so all autocomplete lookups from the provided use cases
     * run under this same session token.
     */
    private val token = AutocompleteSessionToken.newInstance()

    @Provides
    internal fun providesGetAutocompleteLocation(): GetAutocompleteLocation {
        return GetAutocompleteLocation(placesClient, token)
    }

    @Provides
    internal fun providesGetPlaceById(): GetPlaceById {
        return GetPlaceById(placesClient)
    }

    @Provides
    internal fun providesGetStores(
        storeRepository: StoreRepository,
        storeLocationsCacheRepository: StoreLocationsCacheRepository
    ): GetStores {
        return GetStores(storeRepository, storeLocationsCacheRepository)
    }

    /**
     * Scoped, so a component carrying this scope reuses one handler instance rather than building
     * a new one for each injection point.
     */
    @Provides
    @ActivityScope
    internal fun provideErrorHandler(): MvpErrorHandler {
        return MvpErrorHandler(view)
    }

    @Provides
    internal fun providesRetailStoreMapPresenter(
        getStores: GetStores,
        mvpErrorHandler: MvpErrorHandler
    ): RetailStoreMapPresenter {
        return RetailStoreMapPresenter(view, getStores, mvpErrorHandler)
    }
}
