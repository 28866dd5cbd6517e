/*
 * Builds the activity-scoped Dagger graph for SpecifyIssuesActivity, reusing bindings exposed by
 * ApplicationComponent and adding the issue-specification, base menu and analytics modules; inject
 * fills that activity's @Inject fields.
 */
package com.norbeto.ui.planswap.issuespecification.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [SpecifyIssuesModule::class, BaseMenuModule::class, AnalyticsModule::class]
)
interface SpecifyIssuesComponent {
    fun inject(activity: SpecifyIssuesActivity)
}
