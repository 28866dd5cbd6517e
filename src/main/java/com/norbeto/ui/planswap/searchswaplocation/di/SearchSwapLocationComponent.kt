/*
 * Dagger component that builds the search-swap-location graph at activity scope. It combines
 * bindings from ApplicationComponent with the location, menu and analytics modules.
 */
package com.norbeto.ui.planswap.searchswaplocation.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [SearchSwapLocationModule::class, BaseMenuModule::class, AnalyticsModule::class]
)
interface SearchSwapLocationComponent {
    fun inject(activity: SearchSwapLocationActivity)
}
