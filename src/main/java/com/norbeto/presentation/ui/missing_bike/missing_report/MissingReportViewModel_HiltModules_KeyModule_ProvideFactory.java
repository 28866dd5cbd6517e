/*
 * Exposes the MissingReportViewModel key string as a Factory<String>, handing out one stateless
 * instance that a holder class creates lazily.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MissingReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MissingReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide() returns null; with its fixed literal it
    // returns the class name.
    return Preconditions.checkNotNullFromProvides(MissingReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MissingReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissingReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
