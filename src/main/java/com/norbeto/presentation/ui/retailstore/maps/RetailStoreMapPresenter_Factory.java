/*
 * Builds RetailStoreMapPresenter objects for Dagger. It holds providers for the map view, the
 * GetStores use case, the analytics dispatcher and the MVP error handler. get() resolves all four
 * and passes them through newInstance to the presenter constructor. The constructor and create()
 * only store the providers.
 */
package com.norbeto.presentation.ui.retailstore.maps;

import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetStores;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailStoreMapPresenter_Factory implements Factory<RetailStoreMapPresenter> {
  private final Provider<RetailStoreMapView> mapViewProvider;

  private final Provider<GetStores> getStoresProvider;

  private final Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public RetailStoreMapPresenter_Factory(Provider<RetailStoreMapView> mapViewProvider,
      Provider<GetStores> getStoresProvider,
      Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.mapViewProvider = mapViewProvider;
    this.getStoresProvider = getStoresProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public RetailStoreMapPresenter get() {
    // Every call resolves the four providers in argument order and yields a new presenter. A
    // throwing provider aborts the call before construction.
    return newInstance(mapViewProvider.get(), getStoresProvider.get(), analyticsDispatcherProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static RetailStoreMapPresenter_Factory create(Provider<RetailStoreMapView> mapViewProvider,
      Provider<GetStores> getStoresProvider,
      Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new RetailStoreMapPresenter_Factory(mapViewProvider, getStoresProvider, analyticsDispatcherProvider, mvpErrorHandlerProvider);
  }

  public static RetailStoreMapPresenter newInstance(RetailStoreMapView mapView,
      GetStores getStores, SwapStoresAnalyticsDispatcher analyticsDispatcher,
      MvpErrorHandler mvpErrorHandler) {
    // No null checks are made here, so values pass unchanged to the constructor, whose parameter
    // order they must follow.
    return new RetailStoreMapPresenter(mapView, getStores, analyticsDispatcher, mvpErrorHandler);
  }
}
