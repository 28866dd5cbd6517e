/*
 * Presenter callbacks: map view models once the stores load, and raw stores for a name search.
 */
package com.norbeto.ui.retailstore.maps

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.api.responses.locations.Store

interface RetailStoreMapView : MvpView, MvpErrorView {
    fun onRetailStoresListed(locations: List<RetailStoreMapViewModel>)
    fun onSwapStoresFound(stores: List<Store>)
}
