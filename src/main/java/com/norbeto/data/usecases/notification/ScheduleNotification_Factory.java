/*
 * Makes ScheduleNotification instances from an Android Context provider. It asks the provider for
 * the Context each time get is called and wraps it in a new ScheduleNotification.
 */
package com.norbeto.data.usecases.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleNotification_Factory implements Factory<ScheduleNotification> {
  private final Provider<Context> contextProvider;

  public ScheduleNotification_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduleNotification get() {
    return newInstance(contextProvider.get());
  }

  public static ScheduleNotification_Factory create(Provider<Context> contextProvider) {
    return new ScheduleNotification_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context the caller already holds.
   */
  public static ScheduleNotification newInstance(Context context) {
    return new ScheduleNotification(context);
  }
}
