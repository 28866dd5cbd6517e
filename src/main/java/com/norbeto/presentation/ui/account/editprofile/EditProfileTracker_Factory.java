/*
 * Produces an EditProfileTracker: get() takes one AnalyticsTracker from the stored provider and
 * passes it through newInstance to the tracker's constructor.
 */
package com.norbeto.presentation.ui.account.editprofile;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileTracker_Factory implements Factory<EditProfileTracker> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public EditProfileTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public EditProfileTracker get() {
        // A fresh tracker is built per call. Only the AnalyticsTracker provider controls whether
        // that inner object is shared.
        return newInstance(analyticsTrackerProvider.get());
    }

    public static EditProfileTracker_Factory create(
            Provider<AnalyticsTracker> analyticsTrackerProvider
    ) {
        return new EditProfileTracker_Factory(analyticsTrackerProvider);
    }

    public static EditProfileTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new EditProfileTracker(analyticsTracker);
    }
}
