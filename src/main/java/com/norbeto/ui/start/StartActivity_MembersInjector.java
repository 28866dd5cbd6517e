/*
 * Fills the presenter, tracker and crash-reporter fields of a StartActivity, taking one value from
 * each of three providers on every injectMembers call. The static inject methods do the same field
 * writes with values already in hand, and DaggerStartComponent uses them that way without building
 * this injector.
 */
package com.norbeto.ui.start;

import com.norbeto.common.crashreporting.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
    private final Provider<StartPresenter> presenterProvider;
    private final Provider<StartTracker> startTrackerProvider;
    private final Provider<CrashReporter> crashReporterProvider;

    /**
     * Only stores the providers; no dependency is created until injectMembers runs.
     */
    public StartActivity_MembersInjector(
            Provider<StartPresenter> presenterProvider,
            Provider<StartTracker> startTrackerProvider,
            Provider<CrashReporter> crashReporterProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.startTrackerProvider = startTrackerProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    public static MembersInjector<StartActivity> create(
            Provider<StartPresenter> presenterProvider,
            Provider<StartTracker> startTrackerProvider,
            Provider<CrashReporter> crashReporterProvider
    ) {
        return new StartActivity_MembersInjector(presenterProvider, startTrackerProvider, crashReporterProvider);
    }

    /**
     * Each call asks every provider again, so whether the activity gets a new or a shared object
     * depends on how each provider caches.
     */
    @Override
    public void injectMembers(StartActivity instance) {
        // Fields are written in this order: presenter, tracker, crash reporter. If a later
        // provider throws, the fields already written stay set.
        injectPresenter(instance, presenterProvider.get());
        injectStartTracker(instance, startTrackerProvider.get());
        injectCrashReporter(instance, crashReporterProvider.get());
    }

    /**
     * Assigns the field directly, so the activity's field must be visible from this package.
     */
    public static void injectPresenter(StartActivity instance, StartPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectStartTracker(StartActivity instance, StartTracker startTracker) {
        instance.startTracker = startTracker;
    }

    public static void injectCrashReporter(
            StartActivity instance,
            CrashReporter crashReporter
    ) {
        instance.crashReporter = crashReporter;
    }
}
