/*
 * Builds LostTracker objects from an AnalyticsTracker. get fetches a tracker from the provider and
 * calls newInstance, creating a new LostTracker on every call.
 */
package com.norbeto.ui.lost;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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

  // Static path for callers that already hold an AnalyticsTracker; DaggerLostComponent instead
  // calls the LostTracker constructor itself.
  public static LostTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new LostTracker(analyticsTracker);
  }
}
