/*
 * Creates LostTracker objects from a provider of AnalyticsTracker. create only stores the
 * provider; each get resolves it and passes the result to newInstance, so every call returns a new
 * tracker.
 */
package com.norbeto.presentation.ui.lost;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LostTracker_Factory implements Factory<LostTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public LostTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public LostTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static LostTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LostTracker_Factory(analyticsTrackerProvider);
  }

  public static LostTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new LostTracker(analyticsTracker);
  }
}
