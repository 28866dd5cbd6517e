/*
 * Creates GetAvailableStoreAppointmentBlocks use cases that depend only on
 * StoreAppointmentRepository, resolved from the stored provider each time get runs.
 */
package com.norbeto.data.usecases.storeappointment;

import com.norbeto.data.repositories.StoreAppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvailableStoreAppointmentBlocks_Factory implements Factory<GetAvailableStoreAppointmentBlocks> {
  private final Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider;

  public GetAvailableStoreAppointmentBlocks_Factory(
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider) {
    this.storeAppointmentRepositoryProvider = storeAppointmentRepositoryProvider;
  }

  @Override
  public GetAvailableStoreAppointmentBlocks get() {
    // No instance is kept between calls: each get yields a separate use case wrapping the
    // repository the provider hands back.
    return newInstance(storeAppointmentRepositoryProvider.get());
  }

  public static GetAvailableStoreAppointmentBlocks_Factory create(
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider) {
    return new GetAvailableStoreAppointmentBlocks_Factory(storeAppointmentRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository the caller already has, bypassing the provider.
   */
  public static GetAvailableStoreAppointmentBlocks newInstance(
      StoreAppointmentRepository storeAppointmentRepository) {
    return new GetAvailableStoreAppointmentBlocks(storeAppointmentRepository);
  }
}
