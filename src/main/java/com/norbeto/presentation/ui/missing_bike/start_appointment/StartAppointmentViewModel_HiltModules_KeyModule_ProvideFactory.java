/*
 * Exposes the string from KeyModule.provide as a Dagger Factory. Both get and provide return that
 * string after a null check, and create always hands back one shared instance.
 */
package com.norbeto.presentation.ui.missing_bike.start_appointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartAppointmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StartAppointmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so a missing key fails here
   * rather than later in the set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StartAppointmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder on the first read of INSTANCE, which gives one instance
   * without any locking in create.
   */
  private static final class InstanceHolder {
    private static final StartAppointmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartAppointmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
