/*
 * Exposes KeyModule's class-name string as a Dagger Factory. One shared instance sits in
 * InstanceHolder, and the JVM creates it the first time create touches that class, with no
 * explicit locking.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppointmentConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returned null.
    return Preconditions.checkNotNullFromProvides(AppointmentConfirmViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppointmentConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
