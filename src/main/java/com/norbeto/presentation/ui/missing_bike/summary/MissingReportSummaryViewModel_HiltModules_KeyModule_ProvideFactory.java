/*
 * Wraps KeyModule.provide as a Dagger Factory of the summary view model's key string. get and
 * provide return the checked string, and create returns one shared instance held in a lazily
 * loaded holder class.
 */
package com.norbeto.presentation.ui.missing_bike.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MissingReportSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MissingReportSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws when the module method returns null, so a null key is caught
   * at this point.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MissingReportSummaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first read of INSTANCE, so the JVM creates the single
   * instance once without locking.
   */
  private static final class InstanceHolder {
    private static final MissingReportSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissingReportSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
