/*
 * Dagger factory for the CrashReporter binding that hands the call to
 * AnalyticsModule.provideCrashReporter. Both get() and the static provideCrashReporter take this
 * path, and a null result from the module raises a NullPointerException instead of being injected.
 */
package com.norbeto.analytics;

import com.norbeto.common.crashreporting.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideCrashReporterFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return provideCrashReporter(module);
  }

  public static AnalyticsModule_ProvideCrashReporterFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideCrashReporterFactory(module);
  }

  public static CrashReporter provideCrashReporter(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter());
  }
}
