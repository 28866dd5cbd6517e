/*
 * Supplies SummaryActivity to Dagger by passing the Activity from activityProvider to
 * SummaryModule.bindSummaryActivity and rejecting a null result.
 */
package com.norbeto.presentation.ui.planswap.summary.di;

import android.app.Activity;

import com.norbeto.presentation.ui.planswap.summary.SummaryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_BindSummaryActivityFactory implements Factory<SummaryActivity> {
  private final SummaryModule module;

  private final Provider<Activity> activityProvider;

  public SummaryModule_BindSummaryActivityFactory(SummaryModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SummaryActivity get() {
    // The Activity is requested from the provider again on every get call, before the module
    // method runs.
    return bindSummaryActivity(module, activityProvider.get());
  }

  public static SummaryModule_BindSummaryActivityFactory create(SummaryModule module,
      Provider<Activity> activityProvider) {
    return new SummaryModule_BindSummaryActivityFactory(module, activityProvider);
  }

  public static SummaryActivity bindSummaryActivity(SummaryModule module, Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null here.
    return Preconditions.checkNotNullFromProvides(module.bindSummaryActivity(activity));
  }
}
