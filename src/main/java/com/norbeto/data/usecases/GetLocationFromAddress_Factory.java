/*
 * Builds GetLocationFromAddress for injection from two other use cases, autocomplete lookup and
 * place lookup by id, plus a coroutine dispatcher for IO. get reads each provider once, in
 * constructor order, and passes the results to newInstance.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLocationFromAddress_Factory implements Factory<GetLocationFromAddress> {
  /**
   * This is the type built by the GetAutocompleteLocation factory above from a Places client and a
   * dispatcher; the graph's binding decides which instance arrives here.
   */
  private final Provider<GetAutocompleteLocation> getAutocompleteLocationProvider;

  private final Provider<GetPlaceById> getPlaceByIdProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLocationFromAddress_Factory(
      Provider<GetAutocompleteLocation> getAutocompleteLocationProvider,
      Provider<GetPlaceById> getPlaceByIdProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getAutocompleteLocationProvider = getAutocompleteLocationProvider;
    this.getPlaceByIdProvider = getPlaceByIdProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLocationFromAddress get() {
    return newInstance(getAutocompleteLocationProvider.get(), getPlaceByIdProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLocationFromAddress_Factory create(
      Provider<GetAutocompleteLocation> getAutocompleteLocationProvider,
      Provider<GetPlaceById> getPlaceByIdProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLocationFromAddress_Factory(getAutocompleteLocationProvider, getPlaceByIdProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction from already built use cases and a dispatcher, without providers.
   */
  public static GetLocationFromAddress newInstance(
      GetAutocompleteLocation getAutocompleteLocation, GetPlaceById getPlaceById,
      CoroutineDispatcher ioDispatcher) {
    return new GetLocationFromAddress(getAutocompleteLocation, getPlaceById, ioDispatcher);
  }
}
