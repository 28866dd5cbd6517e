/*
 * Supplies the AppointmentStatusViewModel key string to Dagger through one shared factory. It
 * delegates to KeyModule.provide and rejects a null result.
 */
package com.norbeto.presentation.ui.appointment_status;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppointmentStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppointmentStatusViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE. JVM
   * class initialization then guarantees that creation happens exactly once.
   */
  private static final class InstanceHolder {
    private static final AppointmentStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
