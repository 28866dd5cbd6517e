/*
 * Builds GetAutocompleteLocation for injection from a Places API client and a coroutine dispatcher
 * intended for IO. get reads the client provider first, then the dispatcher provider, and passes
 * both to newInstance.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class GetAutocompleteLocation_Factory implements Factory<GetAutocompleteLocation> {
  private final Provider<PlacesClient> placesClientProvider;

  /**
   * Any CoroutineDispatcher binding fits this type; the factory does not check that it is an IO
   * dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAutocompleteLocation_Factory(Provider<PlacesClient> placesClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.placesClientProvider = placesClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAutocompleteLocation get() {
    return newInstance(placesClientProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAutocompleteLocation_Factory create(
      Provider<PlacesClient> placesClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAutocompleteLocation_Factory(placesClientProvider, ioDispatcherProvider);
  }

  /**
   * Constructs directly from a client and a dispatcher, without providers.
   */
  public static GetAutocompleteLocation newInstance(PlacesClient placesClient,
      CoroutineDispatcher ioDispatcher) {
    return new GetAutocompleteLocation(placesClient, ioDispatcher);
  }
}
