/*
 * Dagger factory for the AnalyticsTracker binding. get() asks appProvider for the Application on
 * every call and passes it, with the stored module, to the static
 * providesAnalyticsTracker$app_prodRelease. That method rejects a null result from the module. The
 * static create and provide methods let callers build the factory or invoke the provision
 * directly.
 */
package com.norbeto.analytics;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<Application> appProvider;

  public AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory(AnalyticsModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The Application is fetched when a tracker is requested, not when the factory is built.
    return providesAnalyticsTracker$app_prodRelease(module, appProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory create(
      AnalyticsModule module, Provider<Application> appProvider) {
    return new AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory(module, appProvider);
  }

  public static AnalyticsTracker providesAnalyticsTracker$app_prodRelease(AnalyticsModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsTracker$app_prodRelease(app));
  }
}
