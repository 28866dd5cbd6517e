/*
 * Supplies BookAppointmentForAsset from SummaryModule. get fetches an AppointmentRepository from
 * its provider and passes it, with the module, to the static provide method, which calls the
 * module and rejects a null result. No value is kept here, so each get builds anew;
 * DaggerSummaryComponent wraps this factory in DoubleCheck so it is built once per component.
 */
package com.norbeto.ui.planswap.summary.di;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.usecases.appointment.BookAppointmentForAsset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_ProvideBookAppointmentForAsset$app_prodReleaseFactory implements Factory<BookAppointmentForAsset> {
  private final SummaryModule module;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public SummaryModule_ProvideBookAppointmentForAsset$app_prodReleaseFactory(SummaryModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.module = module;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public BookAppointmentForAsset get() {
    return provideBookAppointmentForAsset$app_prodRelease(module, appointmentRepositoryProvider.get());
  }

  public static SummaryModule_ProvideBookAppointmentForAsset$app_prodReleaseFactory create(
      SummaryModule module, Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new SummaryModule_ProvideBookAppointmentForAsset$app_prodReleaseFactory(module, appointmentRepositoryProvider);
  }

  public static BookAppointmentForAsset provideBookAppointmentForAsset$app_prodRelease(
      SummaryModule instance, AppointmentRepository appointmentRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookAppointmentForAsset$app_prodRelease(appointmentRepository));
  }
}
