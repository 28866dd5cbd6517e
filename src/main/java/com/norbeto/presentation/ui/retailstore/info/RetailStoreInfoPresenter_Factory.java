/*
 * Builds RetailStoreInfoPresenter objects for Dagger. It holds one provider per constructor
 * argument: the view, an Android Context, the GetSwapStore use case, the swap-store analytics
 * dispatcher and the MVP error handler. get() draws one value from each provider and passes them
 * to newInstance, which calls the presenter constructor. create() and the public constructor only
 * store the providers, so nothing is resolved until get() runs.
 */
package com.norbeto.presentation.ui.retailstore.info;

import android.content.Context;

import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetSwapStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailStoreInfoPresenter_Factory implements Factory<RetailStoreInfoPresenter> {
  private final Provider<RetailStoreInfoView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetSwapStore> getSwapStoreProvider;

  private final Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public RetailStoreInfoPresenter_Factory(Provider<RetailStoreInfoView> viewProvider,
      Provider<Context> contextProvider, Provider<GetSwapStore> getSwapStoreProvider,
      Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.getSwapStoreProvider = getSwapStoreProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public RetailStoreInfoPresenter get() {
    // Each call resolves all five providers in argument order and returns a new presenter. An
    // exception from any provider stops the call before the presenter is built.
    return newInstance(viewProvider.get(), contextProvider.get(), getSwapStoreProvider.get(), analyticsDispatcherProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static RetailStoreInfoPresenter_Factory create(
      Provider<RetailStoreInfoView> viewProvider, Provider<Context> contextProvider,
      Provider<GetSwapStore> getSwapStoreProvider,
      Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new RetailStoreInfoPresenter_Factory(viewProvider, contextProvider, getSwapStoreProvider, analyticsDispatcherProvider, mvpErrorHandlerProvider);
  }

  /**
   * Static entry for callers that already hold the values. It runs no null checks, so whatever is
   * passed reaches the presenter constructor unchanged, and the argument order must match that
   * constructor.
   */
  public static RetailStoreInfoPresenter newInstance(RetailStoreInfoView view, Context context,
      GetSwapStore getSwapStore, SwapStoresAnalyticsDispatcher analyticsDispatcher,
      MvpErrorHandler mvpErrorHandler) {
    return new RetailStoreInfoPresenter(view, context, getSwapStore, analyticsDispatcher, mvpErrorHandler);
  }
}
