/*
 * Dagger component for ScanActivity, activity scoped, taking shared bindings from
 * ApplicationComponent and its own from ScanModule and AnalyticsModule.
 */
package com.norbeto.ui.scanner.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.scanner.ScanActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [ScanModule::class, AnalyticsModule::class]
)
interface ScanComponent {

    fun inject(scanActivity: ScanActivity)
}
