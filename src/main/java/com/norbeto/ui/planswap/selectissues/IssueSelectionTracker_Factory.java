/*
 * Creates an IssueSelectionTracker around an AnalyticsTracker taken from a provider. get() asks
 * the provider on every call and passes the result to newInstance, so every call yields a new
 * tracker and nothing is cached.
 */
package com.norbeto.ui.planswap.selectissues;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueSelectionTracker_Factory implements Factory<IssueSelectionTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public IssueSelectionTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public IssueSelectionTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static IssueSelectionTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new IssueSelectionTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * A plain constructor call; the argument is not checked for null here.
   */
  public static IssueSelectionTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new IssueSelectionTracker(analyticsTracker);
  }
}
