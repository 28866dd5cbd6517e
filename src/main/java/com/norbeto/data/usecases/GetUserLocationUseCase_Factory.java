package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import location.flow.LocationService;

/**
 * Supplies GetUserLocationUseCase with a LocationService. Nothing is cached, so repeated get()
 * calls yield distinct use-case objects.
 */
public final class GetUserLocationUseCase_Factory implements d_2<GetUserLocationUseCase> {
  private final a_2<LocationService> locationServiceProvider;

  public GetUserLocationUseCase_Factory(a_2<LocationService> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public GetUserLocationUseCase get() {
    return newInstance(locationServiceProvider.get());
  }

  public static GetUserLocationUseCase_Factory create(
      a_2<LocationService> locationServiceProvider) {
    return new GetUserLocationUseCase_Factory(locationServiceProvider);
  }

  public static GetUserLocationUseCase newInstance(LocationService locationService) {
    return new GetUserLocationUseCase(locationService);
  }
}
