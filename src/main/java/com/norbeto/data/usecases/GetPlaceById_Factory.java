/*
 * Supplies GetPlaceById instances to Dagger from a PlacesClient provider and a CoroutineDispatcher
 * provider. get() reads one value from each provider and hands both to newInstance, which runs the
 * constructor; create() only stores the two providers in a new factory.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class GetPlaceById_Factory implements Factory<GetPlaceById> {
  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPlaceById_Factory(Provider<PlacesClient> placesClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.placesClientProvider = placesClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPlaceById get() {
    // Each call queries both providers again and builds a fresh GetPlaceById, so the factory keeps
    // no instance of its own; the client is fetched before the dispatcher.
    return newInstance(placesClientProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPlaceById_Factory create(Provider<PlacesClient> placesClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPlaceById_Factory(placesClientProvider, ioDispatcherProvider);
  }

  /**
   * Argument order here must match the GetPlaceById constructor: client first, dispatcher second.
   */
  public static GetPlaceById newInstance(PlacesClient placesClient,
      CoroutineDispatcher ioDispatcher) {
    return new GetPlaceById(placesClient, ioDispatcher);
  }
}
