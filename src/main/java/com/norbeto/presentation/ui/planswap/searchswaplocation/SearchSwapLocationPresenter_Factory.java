/*
 * Builds SearchSwapLocationPresenter instances for Dagger. The constructor stores one provider per
 * presenter dependency: the view, five use cases, the error handler and the analytics dispatcher.
 * get() resolves each provider at call time and passes the results to newInstance, which calls the
 * presenter constructor; create and newInstance offer the same two steps as static entry points.
 * No field changes after construction, so one factory can serve any number of get() calls.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation;

import com.norbeto.analytics.old_planning_engine.search_swap_location.SearchSwapLocationAnalyticsDispatcher;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetAutocompleteLocation;
import com.norbeto.data.usecases.GetLocationFromAddress;
import com.norbeto.data.usecases.GetPlaceById;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LocationIsInsideServiceArea;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSwapLocationPresenter_Factory implements Factory<SearchSwapLocationPresenter> {
  /**
   * Providers are held instead of values so that each dependency is resolved on every get(), not
   * when the factory is built.
   */
  private final Provider<SearchSwapLocationView> viewProvider;

  private final Provider<GetAutocompleteLocation> getAutocompleteLocationProvider;

  private final Provider<GetPlaceById> getPlaceByIdProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaProvider;

  private final Provider<GetLocationFromAddress> getLocationFromAddressProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  private final Provider<SearchSwapLocationAnalyticsDispatcher> analyticsDispatcherProvider;

  public SearchSwapLocationPresenter_Factory(Provider<SearchSwapLocationView> viewProvider,
      Provider<GetAutocompleteLocation> getAutocompleteLocationProvider,
      Provider<GetPlaceById> getPlaceByIdProvider, Provider<GetUser> getUserProvider,
      Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaProvider,
      Provider<GetLocationFromAddress> getLocationFromAddressProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider,
      Provider<SearchSwapLocationAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.viewProvider = viewProvider;
    this.getAutocompleteLocationProvider = getAutocompleteLocationProvider;
    this.getPlaceByIdProvider = getPlaceByIdProvider;
    this.getUserProvider = getUserProvider;
    this.getLocationIsInsideServiceAreaProvider = getLocationIsInsideServiceAreaProvider;
    this.getLocationFromAddressProvider = getLocationFromAddressProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public SearchSwapLocationPresenter get() {
    // Each call runs newInstance, which uses new, so two get() calls return two distinct
    // presenters; whether their dependencies are shared depends on how each provider is bound. The
    // argument order must match newInstance's parameters.
    return newInstance(viewProvider.get(), getAutocompleteLocationProvider.get(), getPlaceByIdProvider.get(), getUserProvider.get(), getLocationIsInsideServiceAreaProvider.get(), getLocationFromAddressProvider.get(), mvpErrorHandlerProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only wraps the providers and calls none of them.
   */
  public static SearchSwapLocationPresenter_Factory create(Provider<SearchSwapLocationView> viewProvider,
      Provider<GetAutocompleteLocation> getAutocompleteLocationProvider,
      Provider<GetPlaceById> getPlaceByIdProvider, Provider<GetUser> getUserProvider,
      Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaProvider,
      Provider<GetLocationFromAddress> getLocationFromAddressProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider,
      Provider<SearchSwapLocationAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new SearchSwapLocationPresenter_Factory(viewProvider, getAutocompleteLocationProvider, getPlaceByIdProvider, getUserProvider, getLocationIsInsideServiceAreaProvider, getLocationFromAddressProvider, mvpErrorHandlerProvider, analyticsDispatcherProvider);
  }

  /**
   * Takes dependencies that are already resolved, in the same order as the presenter constructor,
   * for callers that do not go through providers.
   */
  public static SearchSwapLocationPresenter newInstance(SearchSwapLocationView view,
      GetAutocompleteLocation getAutocompleteLocation, GetPlaceById getPlaceById, GetUser getUser,
      LocationIsInsideServiceArea getLocationIsInsideServiceArea,
      GetLocationFromAddress getLocationFromAddress, MvpErrorHandler mvpErrorHandler,
      SearchSwapLocationAnalyticsDispatcher analyticsDispatcher) {
    return new SearchSwapLocationPresenter(view, getAutocompleteLocation, getPlaceById, getUser, getLocationIsInsideServiceArea, getLocationFromAddress, mvpErrorHandler, analyticsDispatcher);
  }
}
