/*
 * Dagger component for the store time block screen. It draws bindings from the application
 * component, adds three modules and injects fields into ChooseStoreTimeBlockActivity.
 */
package com.norbeto.ui.planswap.storetimeblock.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class],
        modules = [ChooseStoreTimeBlockModule::class, BaseMenuModule::class, AnalyticsModule::class])
interface ChooseStoreTimeBlockComponent {

    fun inject(activity: ChooseStoreTimeBlockActivity)

}
