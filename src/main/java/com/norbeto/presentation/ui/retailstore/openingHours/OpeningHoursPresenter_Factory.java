/*
 * Creates OpeningHoursPresenter instances for Dagger from five providers: the view, an Android
 * Context, the GetSwapStore use case, the store analytics dispatcher and an error handler. get()
 * pulls one value from every provider and passes them in constructor order to newInstance, which
 * calls the presenter constructor. create() only wraps the providers in a new factory.
 */
package com.norbeto.presentation.ui.retailstore.openingHours;

import android.content.Context;

import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetSwapStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpeningHoursPresenter_Factory implements Factory<OpeningHoursPresenter> {
  /**
   * Each provider is asked for a value once per get() call. The fields are final and are set only
   * in the constructor.
   */
  private final Provider<OpeningHoursView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetSwapStore> getSwapStoreProvider;

  private final Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public OpeningHoursPresenter_Factory(Provider<OpeningHoursView> viewProvider,
                                       Provider<Context> contextProvider,
                                       Provider<GetSwapStore> getSwapStoreProvider,
                                       Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider,
                                       Provider<MvpErrorHandler> mvpErrorHandlerProvider
  ) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.getSwapStoreProvider = getSwapStoreProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public OpeningHoursPresenter get() {
    // Each call yields a new presenter. All five dependencies are resolved before the constructor
    // runs, so an exception from any provider means no presenter is created.
    return newInstance(viewProvider.get(), contextProvider.get(), getSwapStoreProvider.get(), analyticsDispatcherProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static OpeningHoursPresenter_Factory create(Provider<OpeningHoursView> viewProvider,
                                                     Provider<Context> contextProvider,
                                                     Provider<GetSwapStore> getSwapStoreProvider,
                                                     Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider,
                                                     Provider<MvpErrorHandler> mvpErrorHandlerProvider
  ) {
    return new OpeningHoursPresenter_Factory(viewProvider, contextProvider, getSwapStoreProvider, analyticsDispatcherProvider, mvpErrorHandlerProvider);
  }

  /**
   * This method is static, so a component that already holds the five values can build the
   * presenter without creating a factory object.
   */
  public static OpeningHoursPresenter newInstance(OpeningHoursView view, Context context,
                                                  GetSwapStore getSwapStore, SwapStoresAnalyticsDispatcher analyticsDispatcher, MvpErrorHandler mvpErrorHandler) {
    return new OpeningHoursPresenter(view, context, getSwapStore, analyticsDispatcher, mvpErrorHandler);
  }
}
