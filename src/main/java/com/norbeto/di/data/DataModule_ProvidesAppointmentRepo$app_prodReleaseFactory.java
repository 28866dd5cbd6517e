/*
 * Creates an AppointmentRepository by pulling a FrontendApi and a SubscriptionRepository from
 * their providers and passing both to the DataModule's providesAppointmentRepo$app_prodRelease
 * method. Because it holds providers rather than instances, the dependencies are not resolved
 * until get() runs.
 */
package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesAppointmentRepo$app_prodReleaseFactory implements Factory<AppointmentRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Stores references only, and no provider is called here.
   */
  public DataModule_ProvidesAppointmentRepo$app_prodReleaseFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public AppointmentRepository get() {
    // Both providers are queried on every call, FrontendApi first, and whether they return shared
    // or new objects depends on the providers handed to create.
    return providesAppointmentRepo$app_prodRelease(module, frontendApiProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static DataModule_ProvidesAppointmentRepo$app_prodReleaseFactory create(DataModule module,
      Provider<FrontendApi> frontendApiProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new DataModule_ProvidesAppointmentRepo$app_prodReleaseFactory(module, frontendApiProvider, subscriptionRepositoryProvider);
  }

  public static AppointmentRepository providesAppointmentRepo$app_prodRelease(DataModule instance,
      FrontendApi frontendApi, SubscriptionRepository subscriptionRepository) {
    // The module's result must be non-null, and a null return ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppointmentRepo$app_prodRelease(frontendApi, subscriptionRepository));
  }
}
