/*
 * Exposes KeyModule's class-name string as a Dagger Factory. A single instance is held in
 * InstanceHolder, which the JVM initializes lazily the first time create uses it.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentConfirmAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppointmentConfirmAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returned null,
    // so get never hands out null.
    return Preconditions.checkNotNullFromProvides(AppointmentConfirmAddressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppointmentConfirmAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentConfirmAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
