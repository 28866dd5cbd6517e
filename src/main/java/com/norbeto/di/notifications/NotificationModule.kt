/*
 * Dagger module providing a ScheduleNotification built on the Application. It has no scope
 * annotation, so each injection gets a new instance.
 */
package com.norbeto.di.notifications

import android.app.Application

import com.norbeto.data.usecases.notification.ScheduleNotification

import dagger.Module
import dagger.Provides

@Module
class NotificationModule {

    @Provides
    internal fun providesScheduleNotification(app: Application): ScheduleNotification =
        ScheduleNotification(app)
}
