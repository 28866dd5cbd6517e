/*
 * Builds AppointmentSummaryBottomSheetUseCase for injection from a cancelled-appointment
 * repository and a bike specs repository. Both providers are held until get runs. get reads the
 * cancelled-appointment provider first, then the bike specs one, and passes them on in that order.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.BikeSpecsRepository;
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepository;

public final class AppointmentSummaryBottomSheetUseCase_Factory implements Factory<AppointmentSummaryBottomSheetUseCase> {
  private final Provider<CancelledAppointmentRepository> cancelledAppointmentRepositoryProvider;

  private final Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider;

  public AppointmentSummaryBottomSheetUseCase_Factory(
      Provider<CancelledAppointmentRepository> cancelledAppointmentRepositoryProvider,
      Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider) {
    this.cancelledAppointmentRepositoryProvider = cancelledAppointmentRepositoryProvider;
    this.bikeSpecsRepositoryProvider = bikeSpecsRepositoryProvider;
  }

  @Override
  public AppointmentSummaryBottomSheetUseCase get() {
    // Returns a fresh use case on each call; whether the repositories inside it are shared depends
    // on how their providers are bound.
    return newInstance(cancelledAppointmentRepositoryProvider.get(), bikeSpecsRepositoryProvider.get());
  }

  public static AppointmentSummaryBottomSheetUseCase_Factory create(
      Provider<CancelledAppointmentRepository> cancelledAppointmentRepositoryProvider,
      Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider) {
    return new AppointmentSummaryBottomSheetUseCase_Factory(cancelledAppointmentRepositoryProvider, bikeSpecsRepositoryProvider);
  }

  /**
   * Parameter order matches the use case constructor; get and outside callers both construct
   * through here.
   */
  public static AppointmentSummaryBottomSheetUseCase newInstance(
      CancelledAppointmentRepository cancelledAppointmentRepository,
      BikeSpecsRepository bikeSpecsRepository) {
    return new AppointmentSummaryBottomSheetUseCase(cancelledAppointmentRepository, bikeSpecsRepository);
  }
}
