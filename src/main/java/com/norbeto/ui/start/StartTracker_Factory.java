/*
 * Builds StartTracker objects by taking an AnalyticsTracker from the stored provider and passing
 * it to the constructor. get caches nothing, so every call yields a new tracker.
 */
package com.norbeto.ui.start;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartTracker_Factory implements Factory<StartTracker> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public StartTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public StartTracker get() {
        return newInstance(analyticsTrackerProvider.get());
    }

    public static StartTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new StartTracker_Factory(analyticsTrackerProvider);
    }

    /**
     * Lets callers that already hold an AnalyticsTracker build a tracker without a provider.
     */
    public static StartTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new StartTracker(analyticsTracker);
    }
}
