/*
 * Declares the activity-scoped Dagger graph for the subscription picker, taking parent bindings
 * from the application component plus three modules.
 */
package com.norbeto.ui.selectsubscription.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.selectsubscription.SelectSubscriptionActivity

import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [SelectSubscriptionModule::class, AnalyticsModule::class, BaseMenuModule::class]
)
interface SelectSubscriptionComponent {
    fun inject(activity: SelectSubscriptionActivity)
}
