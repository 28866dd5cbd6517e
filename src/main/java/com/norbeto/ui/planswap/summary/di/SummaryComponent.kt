/*
 * Dagger component for the summary screen, scoped to one activity, that builds its graph from
 * SummaryModule, BaseMenuModule and AnalyticsModule on top of ApplicationComponent's bindings.
 */
package com.norbeto.ui.planswap.summary.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.planswap.summary.SummaryActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [
        ApplicationComponent::class
    ],
    modules = [
        SummaryModule::class,
        BaseMenuModule::class,
        AnalyticsModule::class
    ]
)
interface SummaryComponent {
    /**
     * Fills the activity's injected members from this graph.
     */
    fun inject(activity: SummaryActivity)
}
