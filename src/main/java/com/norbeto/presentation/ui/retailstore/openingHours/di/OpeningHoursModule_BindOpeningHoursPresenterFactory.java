/*
 * Provides an OpeningHoursPresenter through OpeningHoursModule's bindOpeningHoursPresenter method
 * instead of the presenter constructor. get() takes one value from each of four providers (view,
 * Context, GetSwapStore and store analytics dispatcher). It hands them and the module instance to
 * the static bindOpeningHoursPresenter and returns the module's result after a null check.
 */
package com.norbeto.presentation.ui.retailstore.openingHours.di;

import android.content.Context;

import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher;
import com.norbeto.data.usecases.GetSwapStore;
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursPresenter;
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpeningHoursModule_BindOpeningHoursPresenterFactory implements Factory<OpeningHoursPresenter> {
  /**
   * The module object is passed in because its presenter-building method is an instance method.
   */
  private final OpeningHoursModule module;

  private final Provider<OpeningHoursView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetSwapStore> getSwapStoreProvider;

  private final Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider;

  public OpeningHoursModule_BindOpeningHoursPresenterFactory(OpeningHoursModule module,
      Provider<OpeningHoursView> viewProvider, Provider<Context> contextProvider,
      Provider<GetSwapStore> getSwapStoreProvider,
      Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.getSwapStoreProvider = getSwapStoreProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public OpeningHoursPresenter get() {
    // Every call resolves all four dependencies again and asks the module anew. Whether the same
    // presenter comes back depends on the module method and on any scoping around this factory.
    return bindOpeningHoursPresenter(module, viewProvider.get(), contextProvider.get(), getSwapStoreProvider.get(), analyticsDispatcherProvider.get());
  }

  public static OpeningHoursModule_BindOpeningHoursPresenterFactory create(
      OpeningHoursModule module, Provider<OpeningHoursView> viewProvider,
      Provider<Context> contextProvider, Provider<GetSwapStore> getSwapStoreProvider,
      Provider<SwapStoresAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new OpeningHoursModule_BindOpeningHoursPresenterFactory(module, viewProvider, contextProvider, getSwapStoreProvider, analyticsDispatcherProvider);
  }

  public static OpeningHoursPresenter bindOpeningHoursPresenter(OpeningHoursModule instance,
      OpeningHoursView view, Context context, GetSwapStore getSwapStore, SwapStoresAnalyticsDispatcher analyticsDispatcher) {
    // A null result from the module triggers a NullPointerException here instead of reaching
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.bindOpeningHoursPresenter(view, context, getSwapStore, analyticsDispatcher ));
  }
}
