/*
 * Activity-scoped Dagger component for the swap detail screen; it takes shared bindings from
 * ApplicationComponent and combines the swap-detail, base menu and analytics modules to inject
 * SwapDetailActivity.
 */
package com.norbeto.ui.home.swapdetail.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.home.swapdetail.SwapDetailActivity
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [SwapDetailModule::class, BaseMenuModule::class, AnalyticsModule::class])
interface SwapDetailComponent {
    fun inject(activity: SwapDetailActivity)
}
