/*
 * Builds BookStoreAppointmentForAsset objects that need both AppointmentRepository and
 * StoreAppointmentRepository. The factory keeps one provider for each and combines them only when
 * get is called. It passes the resolved repositories to newInstance in the constructor's order.
 */
package com.norbeto.data.usecases.storeappointment;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.StoreAppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookStoreAppointmentForAsset_Factory implements Factory<BookStoreAppointmentForAsset> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider;

  public BookStoreAppointmentForAsset_Factory(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.storeAppointmentRepositoryProvider = storeAppointmentRepositoryProvider;
  }

  @Override
  public BookStoreAppointmentForAsset get() {
    // The general appointment repository is read before the store one. If the first provider
    // throws, the store repository is never requested. A new use case comes back on every call.
    return newInstance(appointmentRepositoryProvider.get(), storeAppointmentRepositoryProvider.get());
  }

  public static BookStoreAppointmentForAsset_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider) {
    return new BookStoreAppointmentForAsset_Factory(appointmentRepositoryProvider, storeAppointmentRepositoryProvider);
  }

  /**
   * For callers that already hold both repositories and want to skip the providers.
   */
  public static BookStoreAppointmentForAsset newInstance(
      AppointmentRepository appointmentRepository,
      StoreAppointmentRepository storeAppointmentRepository) {
    return new BookStoreAppointmentForAsset(appointmentRepository, storeAppointmentRepository);
  }
}
