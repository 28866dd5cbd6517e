/*
 * Supplies a GetGeofencePolygons that the module builds from an AppointmentRepository. The factory
 * keeps the module and a Provider for the repository. Each get() asks that provider for a
 * repository and passes it to the static providesGetGeofencePolygons$app_prodRelease, which calls
 * the module and throws if the module returns null. No instance is kept between calls.
 */
package com.norbeto.ui.planswap.searchswaplocation.di;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.usecases.GetGeofencePolygons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchSwapLocationModule_ProvidesGetGeofencePolygons$app_prodReleaseFactory implements Factory<GetGeofencePolygons> {
  private final SearchSwapLocationModule module;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public SearchSwapLocationModule_ProvidesGetGeofencePolygons$app_prodReleaseFactory(
      SearchSwapLocationModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.module = module;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetGeofencePolygons get() {
    // The repository is fetched on every call, so whether it is shared depends on the provider
    // passed in.
    return providesGetGeofencePolygons$app_prodRelease(module, appointmentRepositoryProvider.get());
  }

  public static SearchSwapLocationModule_ProvidesGetGeofencePolygons$app_prodReleaseFactory create(
      SearchSwapLocationModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new SearchSwapLocationModule_ProvidesGetGeofencePolygons$app_prodReleaseFactory(module, appointmentRepositoryProvider);
  }

  public static GetGeofencePolygons providesGetGeofencePolygons$app_prodRelease(
      SearchSwapLocationModule instance, AppointmentRepository appointmentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetGeofencePolygons$app_prodRelease(appointmentRepository));
  }
}
