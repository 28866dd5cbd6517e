/*
 * Supplies the app-wide analytics tracker.
 */
package com.norbeto.di

import android.content.Context
import com.norbeto.analytics.AnalyticsTracker
import com.norbeto.analytics.SnowplowTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AnalyticsModule {
    /**
     * One SnowplowTracker, built with the application Context, serves every AnalyticsTracker
     * injection in the component.
     */
    @Singleton
    @Provides
    fun provideAnalyticsTracker(@ApplicationContext context: Context): AnalyticsTracker =
        SnowplowTracker(context)
}
