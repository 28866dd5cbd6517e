/*
 * Supplies SearchSwapLocationPresenter through SearchSwapLocationModule's
 * bindSearchSwapLocationPresenter instead of the presenter constructor. The factory keeps the
 * module instance plus one provider per module-method argument: the view, five use cases and the
 * analytics dispatcher. get() resolves every provider, then the static
 * bindSearchSwapLocationPresenter calls the module method and null-checks its result. Unlike
 * SearchSwapLocationPresenter_Factory, no MvpErrorHandler provider is held here, since the module
 * method takes no such argument.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation.di;

import com.norbeto.analytics.old_planning_engine.search_swap_location.SearchSwapLocationAnalyticsDispatcher;
import com.norbeto.data.usecases.GetAutocompleteLocation;
import com.norbeto.data.usecases.GetLocationFromAddress;
import com.norbeto.data.usecases.GetPlaceById;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LocationIsInsideServiceArea;
import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationPresenter;
import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchSwapLocationModule_BindSearchSwapLocationPresenterFactory implements Factory<SearchSwapLocationPresenter> {
  /**
   * Receives every call to bindSearchSwapLocationPresenter; whether that method returns a new or a
   * shared presenter is decided there, not in this factory.
   */
  private final SearchSwapLocationModule module;

  private final Provider<SearchSwapLocationView> viewProvider;

  private final Provider<GetAutocompleteLocation> getAutocompleteLocationProvider;

  private final Provider<GetPlaceById> getPlaceByIdProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaProvider;

  private final Provider<GetLocationFromAddress> getLocationFromAddressProvider;

  private final Provider<SearchSwapLocationAnalyticsDispatcher> analyticsDispatcherProvider;

  public SearchSwapLocationModule_BindSearchSwapLocationPresenterFactory(
      SearchSwapLocationModule module, Provider<SearchSwapLocationView> viewProvider,
      Provider<GetAutocompleteLocation> getAutocompleteLocationProvider,
      Provider<GetPlaceById> getPlaceByIdProvider, Provider<GetUser> getUserProvider,
      Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaProvider,
      Provider<GetLocationFromAddress> getLocationFromAddressProvider,
      Provider<SearchSwapLocationAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getAutocompleteLocationProvider = getAutocompleteLocationProvider;
    this.getPlaceByIdProvider = getPlaceByIdProvider;
    this.getUserProvider = getUserProvider;
    this.getLocationIsInsideServiceAreaProvider = getLocationIsInsideServiceAreaProvider;
    this.getLocationFromAddressProvider = getLocationFromAddressProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public SearchSwapLocationPresenter get() {
    // Providers are read in the module method's parameter order; each one is called again on every
    // get(), so this factory caches nothing.
    return bindSearchSwapLocationPresenter(module, viewProvider.get(), getAutocompleteLocationProvider.get(), getPlaceByIdProvider.get(), getUserProvider.get(), getLocationIsInsideServiceAreaProvider.get(), getLocationFromAddressProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Builds the factory without calling any provider.
   */
  public static SearchSwapLocationModule_BindSearchSwapLocationPresenterFactory create(
      SearchSwapLocationModule module, Provider<SearchSwapLocationView> viewProvider,
      Provider<GetAutocompleteLocation> getAutocompleteLocationProvider,
      Provider<GetPlaceById> getPlaceByIdProvider, Provider<GetUser> getUserProvider,
      Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaProvider,
      Provider<GetLocationFromAddress> getLocationFromAddressProvider,
      Provider<SearchSwapLocationAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new SearchSwapLocationModule_BindSearchSwapLocationPresenterFactory(module, viewProvider, getAutocompleteLocationProvider, getPlaceByIdProvider, getUserProvider, getLocationIsInsideServiceAreaProvider, getLocationFromAddressProvider, analyticsDispatcherProvider);
  }

  /**
   * Static form for callers that already hold the module and the resolved dependencies.
   */
  public static SearchSwapLocationPresenter bindSearchSwapLocationPresenter(
      SearchSwapLocationModule module, SearchSwapLocationView view,
      GetAutocompleteLocation getAutocompleteLocation, GetPlaceById getPlaceById, GetUser getUser,
      LocationIsInsideServiceArea getLocationIsInsideServiceArea,
      GetLocationFromAddress getLocationFromAddress,
      SearchSwapLocationAnalyticsDispatcher analyticsDispatcher) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // here, instead of handing null to whoever requested the presenter.
    return Preconditions.checkNotNullFromProvides(module.bindSearchSwapLocationPresenter(view, getAutocompleteLocation, getPlaceById, getUser, getLocationIsInsideServiceArea, getLocationFromAddress, analyticsDispatcher));
  }
}
