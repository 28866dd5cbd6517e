package com.norbeto.ui.planswap.mivenia;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MiveNiaTracker on every get() and caches nothing. It also asks the provider
 * for an AnalyticsTracker on each call.
 */
public final class MiveNiaTracker_Factory implements Factory<MiveNiaTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MiveNiaTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MiveNiaTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static MiveNiaTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MiveNiaTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Lets a caller build the tracker without creating a factory object.
   */
  public static MiveNiaTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new MiveNiaTracker(analyticsTracker);
  }
}
