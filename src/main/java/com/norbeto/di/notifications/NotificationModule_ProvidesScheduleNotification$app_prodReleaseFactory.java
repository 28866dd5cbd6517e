/*
 * Supplies a ScheduleNotification by passing the Application from appProvider into the
 * NotificationModule's provider method, and rejects a null result. get() is the per-request entry
 * point and create() builds the factory. The static method makes the actual module call, so a
 * caller that already holds a module and an Application can use it without a factory.
 */
package com.norbeto.di.notifications;

import android.app.Application;

import com.norbeto.data.usecases.notification.ScheduleNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesScheduleNotification$app_prodReleaseFactory implements Factory<ScheduleNotification> {
  private final NotificationModule module;

  private final Provider<Application> appProvider;

  public NotificationModule_ProvidesScheduleNotification$app_prodReleaseFactory(
      NotificationModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ScheduleNotification get() {
    // The Application is fetched from appProvider on every call, so the factory keeps no
    // ScheduleNotification between calls.
    return providesScheduleNotification$app_prodRelease(module, appProvider.get());
  }

  public static NotificationModule_ProvidesScheduleNotification$app_prodReleaseFactory create(
      NotificationModule module, Provider<Application> appProvider) {
    return new NotificationModule_ProvidesScheduleNotification$app_prodReleaseFactory(module, appProvider);
  }

  public static ScheduleNotification providesScheduleNotification$app_prodRelease(
      NotificationModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.providesScheduleNotification$app_prodRelease(app));
  }
}
