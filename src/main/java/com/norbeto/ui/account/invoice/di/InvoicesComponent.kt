/*
 * Activity-scoped Dagger component that builds the graph for InvoicesActivity from the invoice,
 * menu and analytics modules, takes shared bindings from ApplicationComponent, and injects the
 * activity.
 */
package com.norbeto.ui.account.invoice.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.account.invoice.InvoicesActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule

import dagger.Component

@ActivityScope
@Component(
    modules = [InvoicesModule::class, BaseMenuModule::class, AnalyticsModule::class],
    dependencies = [ApplicationComponent::class]
)
interface InvoicesComponent {
    fun inject(activity: InvoicesActivity)
}
