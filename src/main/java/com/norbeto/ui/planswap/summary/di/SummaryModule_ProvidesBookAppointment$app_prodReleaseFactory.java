/*
 * Supplies BookAppointment by resolving an AppointmentRepository and a UserRepository and passing
 * both to a SummaryModule method. Its result type matches the BookAppointment provider that the
 * presenter factory in this package consumes.
 */
package com.norbeto.ui.planswap.summary.di;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.appointment.BookAppointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_ProvidesBookAppointment$app_prodReleaseFactory implements Factory<BookAppointment> {
  private final SummaryModule module;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  /**
   * The user repository is a second, independent dependency. Both providers must be present before
   * get() can build the use case.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public SummaryModule_ProvidesBookAppointment$app_prodReleaseFactory(SummaryModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookAppointment get() {
    // The appointment repository is resolved before the user repository because arguments are
    // evaluated left to right. If the first lookup throws, the second is never made. Each call
    // builds a new use case.
    return providesBookAppointment$app_prodRelease(module, appointmentRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SummaryModule_ProvidesBookAppointment$app_prodReleaseFactory create(
      SummaryModule module, Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Only wraps the two providers. Nothing is fetched until get() is called.
    return new SummaryModule_ProvidesBookAppointment$app_prodReleaseFactory(module, appointmentRepositoryProvider, userRepositoryProvider);
  }

  public static BookAppointment providesBookAppointment$app_prodRelease(SummaryModule instance,
      AppointmentRepository appointmentRepository, UserRepository userRepository) {
    // A null from the module method raises NullPointerException here, so consumers of
    // BookAppointment never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesBookAppointment$app_prodRelease(appointmentRepository, userRepository));
  }
}
