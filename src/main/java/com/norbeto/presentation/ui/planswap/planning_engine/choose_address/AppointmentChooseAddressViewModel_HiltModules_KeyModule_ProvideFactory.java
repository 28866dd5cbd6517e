/*
 * Supplies the view model's key string through Dagger's Factory interface, delegating to
 * KeyModule.provide and rejecting a null result.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.choose_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentChooseAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppointmentChooseAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppointmentChooseAddressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the JVM creates the shared
   * factory lazily and only once, and create() always returns that one object.
   */
  private static final class InstanceHolder {
    private static final AppointmentChooseAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentChooseAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
