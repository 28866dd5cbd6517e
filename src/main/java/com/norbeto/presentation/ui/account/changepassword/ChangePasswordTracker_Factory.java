/*
 * Produces a ChangePasswordTracker: get() draws one AnalyticsTracker from the stored provider and
 * passes it to the tracker's constructor through newInstance.
 */
package com.norbeto.presentation.ui.account.changepassword;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordTracker_Factory implements Factory<ChangePasswordTracker> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public ChangePasswordTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public ChangePasswordTracker get() {
        // A new tracker is made on every call. Only the provider decides whether the
        // AnalyticsTracker inside it is shared.
        return newInstance(analyticsTrackerProvider.get());
    }

    public static ChangePasswordTracker_Factory create(
            Provider<AnalyticsTracker> analyticsTrackerProvider
    ) {
        return new ChangePasswordTracker_Factory(analyticsTrackerProvider);
    }

    public static ChangePasswordTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new ChangePasswordTracker(analyticsTracker);
    }
}
