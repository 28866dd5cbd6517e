/*
 * Exposes KeyModule's class-name string as a Dagger Factory. A single instance lives in
 * InstanceHolder, which the JVM initializes on first access from create, with no locking.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returned null,
    // so get never returns null.
    return Preconditions.checkNotNullFromProvides(AppointmentTimePickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentTimePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
