/*
 * Produces CancelAppointment use cases from a provider of AppointmentRepository, reading the
 * provider only when an instance is requested.
 */
package com.norbeto.data.usecases.cancelappointment;

import com.norbeto.data.repositories.AppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelAppointment_Factory implements Factory<CancelAppointment> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public CancelAppointment_Factory(Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public CancelAppointment get() {
    // Each get builds a new CancelAppointment around whatever repository the provider returns at
    // that moment.
    return newInstance(appointmentRepositoryProvider.get());
  }

  public static CancelAppointment_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new CancelAppointment_Factory(appointmentRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without going through a
   * provider.
   */
  public static CancelAppointment newInstance(AppointmentRepository appointmentRepository) {
    return new CancelAppointment(appointmentRepository);
  }
}
