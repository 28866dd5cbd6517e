/*
 * Supplies the view model's key string as a Factory, reusing one shared instance because the
 * factory holds no state.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RescheduleAppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RescheduleAppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class is loaded on first access, so INSTANCE is created lazily on the first
    // create call and shared afterwards.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null; with a string literal returned
    // there it always passes.
    return Preconditions.checkNotNullFromProvides(RescheduleAppointmentTimePickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RescheduleAppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RescheduleAppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
