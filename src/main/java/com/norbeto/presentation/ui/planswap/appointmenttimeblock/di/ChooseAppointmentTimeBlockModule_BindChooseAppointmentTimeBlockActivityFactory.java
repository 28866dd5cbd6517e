/*
 * Supplies a ChooseAppointmentTimeBlockActivity to Dagger by taking an Activity from its provider
 * and handing it to the module's bindChooseAppointmentTimeBlockActivity method. get() resolves the
 * Activity on each call and goes through the static helper, so both paths share the same null
 * check.
 */
package com.norbeto.presentation.ui.planswap.appointmenttimeblock.di;

import android.app.Activity;

import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAppointmentTimeBlockModule_BindChooseAppointmentTimeBlockActivityFactory implements Factory<ChooseAppointmentTimeBlockActivity> {
  /**
   * Module whose binding method does the conversion; it is held directly, not behind a Provider.
   */
  private final ChooseAppointmentTimeBlockModule module;

  private final Provider<Activity> activityProvider;

  public ChooseAppointmentTimeBlockModule_BindChooseAppointmentTimeBlockActivityFactory(
      ChooseAppointmentTimeBlockModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChooseAppointmentTimeBlockActivity get() {
    return bindChooseAppointmentTimeBlockActivity(module, activityProvider.get());
  }

  public static ChooseAppointmentTimeBlockModule_BindChooseAppointmentTimeBlockActivityFactory create(
      ChooseAppointmentTimeBlockModule module, Provider<Activity> activityProvider) {
    return new ChooseAppointmentTimeBlockModule_BindChooseAppointmentTimeBlockActivityFactory(module, activityProvider);
  }

  public static ChooseAppointmentTimeBlockActivity bindChooseAppointmentTimeBlockActivity(
      ChooseAppointmentTimeBlockModule module, Activity instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null activity.
    return Preconditions.checkNotNullFromProvides(module.bindChooseAppointmentTimeBlockActivity(instance));
  }
}
