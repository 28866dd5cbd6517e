/*
 * Supplies CancelAppointment by passing an AppointmentRepository, taken from a provider, to
 * SwapDetailModule. The component shown wraps the instance from create() in DoubleCheck, so the
 * module is asked once per component.
 */
package com.norbeto.ui.home.swapdetail.di;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.usecases.cancelappointment.CancelAppointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwapDetailModule_ProvideCancelAppointment$app_prodReleaseFactory implements Factory<CancelAppointment> {
  private final SwapDetailModule module;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public SwapDetailModule_ProvideCancelAppointment$app_prodReleaseFactory(SwapDetailModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.module = module;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public CancelAppointment get() {
    // Resolves the repository on each call, so without outside caching every get() asks both the
    // provider and the module again.
    return provideCancelAppointment$app_prodRelease(module, appointmentRepositoryProvider.get());
  }

  public static SwapDetailModule_ProvideCancelAppointment$app_prodReleaseFactory create(
      SwapDetailModule module, Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new SwapDetailModule_ProvideCancelAppointment$app_prodReleaseFactory(module, appointmentRepositoryProvider);
  }

  public static CancelAppointment provideCancelAppointment$app_prodRelease(SwapDetailModule module,
      AppointmentRepository appointmentRepository) {
    // Static so the module method can be called without a factory instance; a null result from the
    // module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCancelAppointment$app_prodRelease(appointmentRepository));
  }
}
