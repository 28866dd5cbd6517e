/*
 * Builds BookAppointmentForAsset objects from a provider of AppointmentRepository, so a dependency
 * graph can ask for the use case without knowing its constructor. The provider is stored once and
 * is only read when get is called.
 */
package com.norbeto.data.usecases.appointment;

import com.norbeto.data.repositories.AppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookAppointmentForAsset_Factory implements Factory<BookAppointmentForAsset> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public BookAppointmentForAsset_Factory(
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public BookAppointmentForAsset get() {
    // Each call asks the provider again and builds a fresh use case around whatever it returns, so
    // nothing is cached here.
    return newInstance(appointmentRepositoryProvider.get());
  }

  public static BookAppointmentForAsset_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new BookAppointmentForAsset_Factory(appointmentRepositoryProvider);
  }

  public static BookAppointmentForAsset newInstance(
      AppointmentRepository appointmentRepository) {
    return new BookAppointmentForAsset(appointmentRepository);
  }
}
