/*
 * Declares the activity-scoped Dagger component that injects HomeActivity from the home, base menu
 * and analytics modules plus the bindings exposed by ApplicationComponent.
 */
package com.norbeto.ui.home.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.home.HomeActivity

import dagger.Component

@ActivityScope
@Component(
    modules = [
        HomeModule::class,
        BaseMenuModule::class,
        AnalyticsModule::class
    ],
    dependencies = [
        ApplicationComponent::class
    ]
)
interface HomeComponent {

    fun inject(activity: HomeActivity)

}
