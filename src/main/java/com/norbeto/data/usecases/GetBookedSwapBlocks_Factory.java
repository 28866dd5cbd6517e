/*
 * Builds GetBookedSwapBlocks for injection around an AppointmentRepository, taken from its
 * provider each time get runs.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.AppointmentRepository;

public final class GetBookedSwapBlocks_Factory implements Factory<GetBookedSwapBlocks> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public GetBookedSwapBlocks_Factory(
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetBookedSwapBlocks get() {
    // Returns a new use case on each call; whether the repository is the same object each time
    // depends on how its binding is scoped.
    return newInstance(appointmentRepositoryProvider.get());
  }

  public static GetBookedSwapBlocks_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new GetBookedSwapBlocks_Factory(appointmentRepositoryProvider);
  }

  public static GetBookedSwapBlocks newInstance(AppointmentRepository appointmentRepository) {
    return new GetBookedSwapBlocks(appointmentRepository);
  }
}
