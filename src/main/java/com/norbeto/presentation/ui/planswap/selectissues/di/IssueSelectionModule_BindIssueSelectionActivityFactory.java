/*
 * Supplies an IssueSelectionActivity to Dagger by passing the current Activity to the module's
 * bindIssueSelectionActivity method. get() pulls an Activity from the provider on each call and
 * hands it, along with the stored module, to the static helper, which rejects a null result.
 */
package com.norbeto.presentation.ui.planswap.selectissues.di;

import android.app.Activity;

import com.norbeto.presentation.ui.planswap.selectissues.IssueSelectionActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSelectionModule_BindIssueSelectionActivityFactory implements Factory<IssueSelectionActivity> {
  private final IssueSelectionModule module;

  private final Provider<Activity> activityProvider;

  public IssueSelectionModule_BindIssueSelectionActivityFactory(IssueSelectionModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IssueSelectionActivity get() {
    return bindIssueSelectionActivity(module, activityProvider.get());
  }

  public static IssueSelectionModule_BindIssueSelectionActivityFactory create(
      IssueSelectionModule module, Provider<Activity> activityProvider) {
    return new IssueSelectionModule_BindIssueSelectionActivityFactory(module, activityProvider);
  }

  public static IssueSelectionActivity bindIssueSelectionActivity(IssueSelectionModule instance,
      Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(instance.bindIssueSelectionActivity(activity));
  }
}
