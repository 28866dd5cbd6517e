/*
 * Supplies a SpecifyIssuesActivity to Dagger by resolving an Activity from its provider and
 * passing it to the module's bindSpecifyIssuesActivity method.
 */
package com.norbeto.presentation.ui.planswap.issuespecification.di;

import android.app.Activity;

import com.norbeto.presentation.ui.planswap.issuespecification.SpecifyIssuesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecifyIssuesModule_BindSpecifyIssuesActivityFactory implements Factory<SpecifyIssuesActivity> {
  private final SpecifyIssuesModule module;

  private final Provider<Activity> activityProvider;

  public SpecifyIssuesModule_BindSpecifyIssuesActivityFactory(SpecifyIssuesModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SpecifyIssuesActivity get() {
    // The Activity is resolved only when get() is called, so the factory can be built before any
    // activity exists.
    return bindSpecifyIssuesActivity(module, activityProvider.get());
  }

  public static SpecifyIssuesModule_BindSpecifyIssuesActivityFactory create(
      SpecifyIssuesModule module, Provider<Activity> activityProvider) {
    return new SpecifyIssuesModule_BindSpecifyIssuesActivityFactory(module, activityProvider);
  }

  public static SpecifyIssuesActivity bindSpecifyIssuesActivity(SpecifyIssuesModule module,
      Activity instance) {
    // A null return from the module becomes a NullPointerException here rather than an absent
    // activity later on.
    return Preconditions.checkNotNullFromProvides(module.bindSpecifyIssuesActivity(instance));
  }
}
