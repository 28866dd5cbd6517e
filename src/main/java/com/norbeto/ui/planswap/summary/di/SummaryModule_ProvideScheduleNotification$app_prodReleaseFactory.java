/*
 * Supplies ScheduleNotification by taking the Android Application from its provider and handing it
 * to SummaryModule, which builds the use case. Construction only stores the two references, and
 * nothing is resolved until get().
 */
package com.norbeto.ui.planswap.summary.di;

import android.app.Application;

import com.norbeto.data.usecases.notification.ScheduleNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_ProvideScheduleNotification$app_prodReleaseFactory implements Factory<ScheduleNotification> {
  private final SummaryModule module;

  /**
   * Holding a Provider rather than the Application itself defers the lookup to each get() call.
   */
  private final Provider<Application> applicationProvider;

  public SummaryModule_ProvideScheduleNotification$app_prodReleaseFactory(SummaryModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScheduleNotification get() {
    // No result is kept, so every call runs the module method again with whatever the provider
    // returns at that moment.
    return provideScheduleNotification$app_prodRelease(module, applicationProvider.get());
  }

  public static SummaryModule_ProvideScheduleNotification$app_prodReleaseFactory create(
      SummaryModule module, Provider<Application> applicationProvider) {
    return new SummaryModule_ProvideScheduleNotification$app_prodReleaseFactory(module, applicationProvider);
  }

  public static ScheduleNotification provideScheduleNotification$app_prodRelease(
      SummaryModule instance, Application application) {
    // A null returned by the module throws NullPointerException here rather than passing a null
    // use case on.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleNotification$app_prodRelease(application));
  }
}
