/*
 * Builds a SearchSwapLocationTracker for the Dagger graph. On each get() call it pulls an
 * AnalyticsTracker from its provider and passes it to the tracker's constructor through
 * newInstance.
 */
package com.norbeto.ui.planswap.searchswaplocation;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSwapLocationTracker_Factory implements Factory<SearchSwapLocationTracker> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public SearchSwapLocationTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public SearchSwapLocationTracker get() {
        return newInstance(analyticsTrackerProvider.get());
    }

    public static SearchSwapLocationTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new SearchSwapLocationTracker_Factory(analyticsTrackerProvider);
    }

    /**
     * Calls the constructor directly with no null check, so each call yields a distinct tracker
     * wrapping whatever AnalyticsTracker is passed in.
     */
    public static SearchSwapLocationTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new SearchSwapLocationTracker(analyticsTracker);
    }
}
