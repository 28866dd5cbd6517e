/*
 * Receives the presenter's results: map items after a load, and raw stores matching a name search.
 */
package com.norbeto.presentation.ui.retailstore.maps

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpView
import com.norbeto.data.api.responses.locations.Store

interface RetailStoreMapView : MvpView, MvpErrorView {
  fun onRetailStoresListed(locations: List<RetailStoreMapViewModel>)
  fun onSwapStoresFound(stores: List<Store>)
}
