package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.AppointmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesAppointmentRepo$app_prodReleaseFactory implements Factory<AppointmentRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  public DataModule_ProvidesAppointmentRepo$app_prodReleaseFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public AppointmentRepository get() {
    // FrontendApi is resolved at call time, not at construction, so the provider is not touched
    // before the first get().
    return providesAppointmentRepo$app_prodRelease(module, frontendApiProvider.get());
  }

  public static DataModule_ProvidesAppointmentRepo$app_prodReleaseFactory create(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    return new DataModule_ProvidesAppointmentRepo$app_prodReleaseFactory(module, frontendApiProvider);
  }

  public static AppointmentRepository providesAppointmentRepo$app_prodRelease(DataModule instance,
      FrontendApi frontendApi) {
    // The static form lets callers pass both arguments directly. A null result still throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppointmentRepo$app_prodRelease(frontendApi));
  }
}
