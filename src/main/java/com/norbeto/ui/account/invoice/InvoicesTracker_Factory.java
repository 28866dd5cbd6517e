/*
 * Builds an InvoicesTracker from an AnalyticsTracker supplied by a provider. get() asks the
 * provider again on every call and returns a new tracker each time, while newInstance lets callers
 * that already hold an AnalyticsTracker skip the provider.
 */
package com.norbeto.ui.account.invoice;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesTracker_Factory implements Factory<InvoicesTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public InvoicesTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public InvoicesTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static InvoicesTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new InvoicesTracker_Factory(analyticsTrackerProvider);
  }

  public static InvoicesTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new InvoicesTracker(analyticsTracker);
  }
}
