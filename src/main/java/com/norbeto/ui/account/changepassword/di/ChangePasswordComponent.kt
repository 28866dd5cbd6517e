/*
 * Dagger component for the change-password screen: it takes shared bindings from
 * ApplicationComponent, adds the screen, menu and analytics modules, and injects all of them into
 * ChangePasswordActivity under ActivityScope.
 */
package com.norbeto.ui.account.changepassword.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.account.changepassword.ChangePasswordActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [ChangePasswordModule::class, BaseMenuModule::class, AnalyticsModule::class]
)
interface ChangePasswordComponent {
    fun inject(changePasswordActivity: ChangePasswordActivity)
}
