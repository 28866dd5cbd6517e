/*
 * Supplies ScheduleNotification by passing an Application, taken from a provider, to
 * SwapDetailModule. The Application is resolved only when get() runs, not when the factory is
 * created, so wiring the factory never touches the parent component.
 */
package com.norbeto.ui.home.swapdetail.di;

import android.app.Application;

import com.norbeto.data.usecases.notification.ScheduleNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwapDetailModule_ProvideScheduleNotification$app_prodReleaseFactory implements Factory<ScheduleNotification> {
  private final SwapDetailModule module;

  private final Provider<Application> applicationProvider;

  public SwapDetailModule_ProvideScheduleNotification$app_prodReleaseFactory(
      SwapDetailModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScheduleNotification get() {
    // Each call fetches the Application again and asks the module for a new result.
    return provideScheduleNotification$app_prodRelease(module, applicationProvider.get());
  }

  public static SwapDetailModule_ProvideScheduleNotification$app_prodReleaseFactory create(
      SwapDetailModule module, Provider<Application> applicationProvider) {
    return new SwapDetailModule_ProvideScheduleNotification$app_prodReleaseFactory(module, applicationProvider);
  }

  public static ScheduleNotification provideScheduleNotification$app_prodRelease(
      SwapDetailModule module, Application application) {
    // Rejects a null module result with a NullPointerException, so callers of get() never receive
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideScheduleNotification$app_prodRelease(application));
  }
}
