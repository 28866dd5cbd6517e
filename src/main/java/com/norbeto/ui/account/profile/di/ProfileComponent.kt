/*
 * Dagger component for the profile screen: it draws shared bindings from ApplicationComponent,
 * adds the profile, menu and analytics modules, and injects ProfileActivity within one activity
 * scope.
 */
package com.norbeto.ui.account.profile.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.account.profile.ProfileActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [ProfileModule::class, BaseMenuModule::class, AnalyticsModule::class])
interface ProfileComponent {
    fun inject(profileActivity: ProfileActivity)
}
