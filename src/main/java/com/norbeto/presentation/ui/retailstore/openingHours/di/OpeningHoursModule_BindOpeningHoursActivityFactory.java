/*
 * Supplies an OpeningHoursActivity to the graph. It passes the current Activity from its provider
 * to OpeningHoursModule.bindOpeningHoursActivity and checks that the result is not null.
 */
package com.norbeto.presentation.ui.retailstore.openingHours.di;

import android.app.Activity;

import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpeningHoursModule_BindOpeningHoursActivityFactory implements Factory<OpeningHoursActivity> {
  /**
   * The module instance is kept because bindOpeningHoursActivity is an instance method, not a
   * static one.
   */
  private final OpeningHoursModule module;

  private final Provider<Activity> activityProvider;

  public OpeningHoursModule_BindOpeningHoursActivityFactory(OpeningHoursModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OpeningHoursActivity get() {
    // A fresh Activity is requested from the provider on every call before the module converts it.
    return bindOpeningHoursActivity(module, activityProvider.get());
  }

  public static OpeningHoursModule_BindOpeningHoursActivityFactory create(OpeningHoursModule module,
      Provider<Activity> activityProvider) {
    return new OpeningHoursModule_BindOpeningHoursActivityFactory(module, activityProvider);
  }

  public static OpeningHoursActivity bindOpeningHoursActivity(OpeningHoursModule instance,
      Activity activity) {
    // Dagger's precondition throws a NullPointerException if the module returns null, so
    // dependents never receive a null activity.
    return Preconditions.checkNotNullFromProvides(instance.bindOpeningHoursActivity(activity));
  }
}
