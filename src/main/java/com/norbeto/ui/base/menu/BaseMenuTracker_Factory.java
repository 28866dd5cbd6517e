/*
 * Builds a BaseMenuTracker around an AnalyticsTracker obtained from a provider. get() reads the
 * provider on every call and passes the result to newInstance, so each call constructs a new
 * tracker object.
 */
package com.norbeto.ui.base.menu;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseMenuTracker_Factory implements Factory<BaseMenuTracker> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public BaseMenuTracker_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BaseMenuTracker get() {
    return newInstance(trackerProvider.get());
  }

  public static BaseMenuTracker_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new BaseMenuTracker_Factory(trackerProvider);
  }

  /**
   * Lets a tracker be built directly from an existing AnalyticsTracker, without a provider.
   */
  public static BaseMenuTracker newInstance(AnalyticsTracker tracker) {
    return new BaseMenuTracker(tracker);
  }
}
