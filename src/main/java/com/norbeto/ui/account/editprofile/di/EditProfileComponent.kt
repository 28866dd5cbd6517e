/*
 * Dagger component for the edit-profile screen: it takes bindings from ApplicationComponent, adds
 * the edit-profile, base-menu and analytics modules, and injects EditProfileActivity within one
 * activity scope.
 */
package com.norbeto.ui.account.editprofile.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.account.editprofile.EditProfileActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule

import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [EditProfileModule::class, BaseMenuModule::class, AnalyticsModule::class]
)
interface EditProfileComponent {
    fun inject(activity: EditProfileActivity)
}
