/*
 * Dagger component for the notification settings screen. It combines that screen's module with the
 * menu and analytics modules, takes shared bindings from the application component, and fills the
 * activity's injected fields through inject.
 */
package com.norbeto.ui.account.editnotificationsettings.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.account.editnotificationsettings.EditNotificationSettingsActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule

import dagger.Component

@ActivityScope
@Component(
    modules = [
        EditNotificationSettingsModule::class,
        BaseMenuModule::class,
        AnalyticsModule::class
    ],
    dependencies = [ApplicationComponent::class]
)
interface EditNotificationSettingsComponent {
    fun inject(settingsActivity: EditNotificationSettingsActivity)
}
