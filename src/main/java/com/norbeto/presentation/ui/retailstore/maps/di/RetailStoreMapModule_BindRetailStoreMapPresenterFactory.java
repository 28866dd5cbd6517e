/*
 * Supplies a RetailStoreMapPresenter by calling RetailStoreMapModule.bindRetailStoreMapPresenter
 * with a view, the GetStores use case and the analytics dispatcher, each taken from its own
 * provider. get() resolves them, and the static binder forwards them to the module and checks the
 * result for null. No MvpErrorHandler provider is held on this path, unlike
 * RetailStoreMapPresenter_Factory.
 */
package com.norbeto.presentation.ui.retailstore.maps.di;

import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher;
import com.norbeto.data.usecases.GetStores;
import com.norbeto.presentation.ui.retailstore.maps.RetailStoreMapPresenter;
import com.norbeto.presentation.ui.retailstore.maps.RetailStoreMapView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailStoreMapModule_BindRetailStoreMapPresenterFactory implements Factory<RetailStoreMapPresenter> {
  /**
   * A single module instance is reused by every get() call.
   */
  private final RetailStoreMapModule module;

  private final Provider<RetailStoreMapView> viewProvider;

  private final Provider<GetStores> getStoresProvider;

  private final Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider;

  public RetailStoreMapModule_BindRetailStoreMapPresenterFactory(RetailStoreMapModule module,
      Provider<RetailStoreMapView> viewProvider, Provider<GetStores> getStoresProvider,
      Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getStoresProvider = getStoresProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public RetailStoreMapPresenter get() {
    // The three providers are resolved on each call, from left to right. An exception from any of
    // them means the module method never runs.
    return bindRetailStoreMapPresenter(module, viewProvider.get(), getStoresProvider.get(), analyticsDispatcherProvider.get());
  }

  public static RetailStoreMapModule_BindRetailStoreMapPresenterFactory create(
      RetailStoreMapModule module, Provider<RetailStoreMapView> viewProvider,
      Provider<GetStores> getStoresProvider,
      Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new RetailStoreMapModule_BindRetailStoreMapPresenterFactory(module, viewProvider, getStoresProvider, analyticsDispatcherProvider);
  }

  public static RetailStoreMapPresenter bindRetailStoreMapPresenter(RetailStoreMapModule instance,
      RetailStoreMapView view, GetStores getStores,
      SwapStoresAnalyticsDispatcher analyticsDispatcher) {
    // A null presenter from the module raises NullPointerException here, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.bindRetailStoreMapPresenter(view, getStores, analyticsDispatcher));
  }
}
