/*
 * Exposes the planning_engine view model's key string as a Factory, served from a single shared
 * instance since the factory has no state.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule.planning_engine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RescheduleAppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RescheduleAppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // InstanceHolder is initialized on its first access, so the shared factory is created on the
    // first create call and reused later.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide yields null; the string literal returned there
    // means it does not.
    return Preconditions.checkNotNullFromProvides(RescheduleAppointmentTimePickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RescheduleAppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RescheduleAppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
