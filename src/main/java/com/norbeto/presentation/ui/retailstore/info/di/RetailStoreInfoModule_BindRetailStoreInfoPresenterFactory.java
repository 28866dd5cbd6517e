/*
 * Supplies a RetailStoreInfoPresenter by calling
 * RetailStoreInfoModule.bindRetailStoreInfoPresenter with a view, a Context, the GetSwapStore use
 * case and the analytics dispatcher, each drawn from its own provider. get() resolves the four
 * providers, and the static binder forwards them to the module and refuses a null result. This
 * path takes no MvpErrorHandler provider, unlike RetailStoreInfoPresenter_Factory, so what the
 * presenter receives is decided inside the module method.
 */
package com.norbeto.presentation.ui.retailstore.info.di;

import android.content.Context;

import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher;
import com.norbeto.data.usecases.GetSwapStore;
import com.norbeto.presentation.ui.retailstore.info.RetailStoreInfoPresenter;
import com.norbeto.presentation.ui.retailstore.info.RetailStoreInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailStoreInfoModule_BindRetailStoreInfoPresenterFactory implements Factory<RetailStoreInfoPresenter> {
  /**
   * One module instance is kept and reused for every get() call, so any state it holds is shared
   * across calls.
   */
  private final RetailStoreInfoModule module;

  private final Provider<RetailStoreInfoView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetSwapStore> getSwapStoreProvider;

  private final Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider;

  public RetailStoreInfoModule_BindRetailStoreInfoPresenterFactory(RetailStoreInfoModule module,
      Provider<RetailStoreInfoView> viewProvider, Provider<Context> contextProvider,
      Provider<GetSwapStore> getSwapStoreProvider,
      Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.getSwapStoreProvider = getSwapStoreProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public RetailStoreInfoPresenter get() {
    // Providers are resolved on each call, from left to right. If one throws, the module method is
    // never reached.
    return bindRetailStoreInfoPresenter(module, viewProvider.get(), contextProvider.get(), getSwapStoreProvider.get(), analyticsDispatcherProvider.get());
  }

  public static RetailStoreInfoModule_BindRetailStoreInfoPresenterFactory create(
      RetailStoreInfoModule module, Provider<RetailStoreInfoView> viewProvider,
      Provider<Context> contextProvider, Provider<GetSwapStore> getSwapStoreProvider,
      Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new RetailStoreInfoModule_BindRetailStoreInfoPresenterFactory(module, viewProvider, contextProvider, getSwapStoreProvider, analyticsDispatcherProvider);
  }

  public static RetailStoreInfoPresenter bindRetailStoreInfoPresenter(RetailStoreInfoModule instance,
      RetailStoreInfoView view, Context context, GetSwapStore getSwapStore,
      SwapStoresAnalyticsDispatcher analyticsDispatcher) {
    // A null return from the module raises NullPointerException here instead of reaching the place
    // where the presenter is injected.
    return Preconditions.checkNotNullFromProvides(instance.bindRetailStoreInfoPresenter(view, context, getSwapStore, analyticsDispatcher));
  }
}
