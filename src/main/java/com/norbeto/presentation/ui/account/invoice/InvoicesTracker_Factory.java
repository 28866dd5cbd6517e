/*
 * Builds an InvoicesTracker around the AnalyticsTracker drawn from its provider. Each get()
 * constructs a new tracker, and the class holds no tracker of its own.
 */
package com.norbeto.presentation.ui.account.invoice;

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

  /**
   * Calls the constructor directly, so the result is never null and goes unchecked.
   */
  public static InvoicesTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new InvoicesTracker(analyticsTracker);
  }
}
