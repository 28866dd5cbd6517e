/*
 * Produces a StoreAppointmentRepository from the DataModule, feeding it a FrontendApi taken from
 * the given provider each time one is requested.
 */
package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.StoreAppointmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStoreAppointmentRepository$app_prodReleaseFactory implements Factory<StoreAppointmentRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  public DataModule_ProvideStoreAppointmentRepository$app_prodReleaseFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public StoreAppointmentRepository get() {
    // Delegates to the static helper, so code that already holds a module and a FrontendApi can
    // build the repository the same way without a factory instance.
    return provideStoreAppointmentRepository$app_prodRelease(module, frontendApiProvider.get());
  }

  public static DataModule_ProvideStoreAppointmentRepository$app_prodReleaseFactory create(
      DataModule module, Provider<FrontendApi> frontendApiProvider) {
    return new DataModule_ProvideStoreAppointmentRepository$app_prodReleaseFactory(module, frontendApiProvider);
  }

  public static StoreAppointmentRepository provideStoreAppointmentRepository$app_prodRelease(
      DataModule instance, FrontendApi frontendApi) {
    // A null return from the module method causes a NullPointerException here instead of a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreAppointmentRepository$app_prodRelease(frontendApi));
  }
}
