/*
 * Factory that makes a SpecifyIssuesTracker from an AnalyticsTracker: get() takes a value from the
 * stored Provider and hands it to newInstance, building a new tracker on every call with no
 * caching.
 */
package com.norbeto.ui.planswap.issuespecification;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpecifyIssuesTracker_Factory implements Factory<SpecifyIssuesTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SpecifyIssuesTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SpecifyIssuesTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SpecifyIssuesTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SpecifyIssuesTracker_Factory(analyticsTrackerProvider);
  }

  // Used directly by callers that already hold an AnalyticsTracker; no Provider is involved.
  public static SpecifyIssuesTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new SpecifyIssuesTracker(analyticsTracker);
  }
}
