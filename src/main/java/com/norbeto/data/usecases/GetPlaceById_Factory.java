package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import Q9.G_2;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Builds a GetPlaceById from a places client and an IO dispatcher. Every get() call yields a new
 * instance, and none is cached here.
 */
public final class GetPlaceById_Factory implements d_2<GetPlaceById> {
  private final a_2<PlacesClient> placesClientProvider;

  private final a_2<G_2> ioDispatcherProvider;

  public GetPlaceById_Factory(a_2<PlacesClient> placesClientProvider,
      a_2<G_2> ioDispatcherProvider) {
    this.placesClientProvider = placesClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPlaceById get() {
    // Both providers are read on every call, in constructor-parameter order.
    return newInstance(placesClientProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPlaceById_Factory create(a_2<PlacesClient> placesClientProvider,
      a_2<G_2> ioDispatcherProvider) {
    return new GetPlaceById_Factory(placesClientProvider, ioDispatcherProvider);
  }

  public static GetPlaceById newInstance(PlacesClient placesClient,
      G_2 ioDispatcher) {
    return new GetPlaceById(placesClient, ioDispatcher);
  }
}
