/*
 * Produces GetGeofencePolygons instances backed by an AppointmentRepository. The provider passed
 * to create() or the constructor is kept and only resolved inside get(), which builds a new use
 * case from it on every call.
 */
package com.norbeto.data.usecases;

import com.norbeto.data.repositories.AppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGeofencePolygons_Factory implements Factory<GetGeofencePolygons> {
  private final Provider<AppointmentRepository> appointRepoProvider;

  public GetGeofencePolygons_Factory(Provider<AppointmentRepository> appointRepoProvider) {
    this.appointRepoProvider = appointRepoProvider;
  }

  @Override
  public GetGeofencePolygons get() {
    return newInstance(appointRepoProvider.get());
  }

  public static GetGeofencePolygons_Factory create(
      Provider<AppointmentRepository> appointRepoProvider) {
    return new GetGeofencePolygons_Factory(appointRepoProvider);
  }

  /**
   * Construction path used by get(); it takes a repository that has already been resolved.
   */
  public static GetGeofencePolygons newInstance(AppointmentRepository appointRepo) {
    return new GetGeofencePolygons(appointRepo);
  }
}
