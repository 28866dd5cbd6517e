/*
 * Dagger module that binds the analytics tracker and crash reporter interfaces to concrete
 * classes; both providers are unscoped, so every injection gets a new instance.
 */
package com.norbeto.analytics

import android.app.Application

import com.norbeto.common.crashreporting.CrashReporter
import com.norbeto.common.crashreporting.FirebaseCrashlyticsCrashReporter

import dagger.Module
import dagger.Provides

@Module
class AnalyticsModule {

    @Provides
    internal fun providesAnalyticsTracker(app: Application): AnalyticsTracker {
        return SnowplowTracker(app)
    }

    @Provides
    fun provideCrashReporter(): CrashReporter {
        return FirebaseCrashlyticsCrashReporter()
    }

}
