/*
 * Supplies GetUserLocationUseCase instances to Dagger from a LocationService provider. get()
 * resolves the service and passes it through newInstance to the constructor; create() wraps the
 * provider without resolving it.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.flow.LocationService;

public final class GetUserLocationUseCase_Factory implements Factory<GetUserLocationUseCase> {
  private final Provider<LocationService> locationServiceProvider;

  public GetUserLocationUseCase_Factory(Provider<LocationService> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public GetUserLocationUseCase get() {
    // Constructs a new use case each call, fetching the LocationService from its provider at that
    // moment.
    return newInstance(locationServiceProvider.get());
  }

  public static GetUserLocationUseCase_Factory create(
      Provider<LocationService> locationServiceProvider) {
    return new GetUserLocationUseCase_Factory(locationServiceProvider);
  }

  /**
   * Direct constructor path for callers that already hold a LocationService.
   */
  public static GetUserLocationUseCase newInstance(LocationService locationService) {
    return new GetUserLocationUseCase(locationService);
  }
}
