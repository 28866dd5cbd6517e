/*
 * Dagger component for ScannerInfoActivity; with only AnalyticsModule added, its other
 * dependencies must be exposed by ApplicationComponent.
 */
package com.norbeto.ui.scanner.scannerinfo.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.scanner.scannerinfo.ScannerInfoActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [AnalyticsModule::class]
)
interface ScannerInfoComponent {
    fun inject(scannerInfoActivity: ScannerInfoActivity)
}
