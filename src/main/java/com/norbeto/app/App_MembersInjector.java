/*
 * Dagger members injector for App. injectMembers pulls a CrashReporter from the provider and
 * writes it into App's crashReporter field, so the field stays unset until injection has run.
 */
package com.norbeto.app;

import com.norbeto.common.crashreporting.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<CrashReporter> crashReporterProvider;

  public App_MembersInjector(Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<App> create(Provider<CrashReporter> crashReporterProvider) {
    return new App_MembersInjector(crashReporterProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectCrashReporter(App instance, CrashReporter crashReporter) {
    // Plain field write of the reporter given, whether it comes from injectMembers or from a
    // direct call.
    instance.crashReporter = crashReporter;
  }
}
