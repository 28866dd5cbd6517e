/*
 * Dagger activity-scoped component that builds ContractActivity's dependencies from the three
 * listed modules plus whatever ApplicationComponent exposes, then injects them into the activity.
 */
package com.norbeto.ui.contract.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.contract.ContractActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        ContractModule::class,
        BaseMenuModule::class,
        AnalyticsModule::class
    ]
)
interface ContractComponent {
    /**
     * Call this with the activity before using its injected fields.
     */
    fun inject(activity: ContractActivity)
}
