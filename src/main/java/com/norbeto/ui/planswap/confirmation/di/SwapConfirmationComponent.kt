/*
 * Dagger component for the swap confirmation screen. It draws shared bindings from
 * ApplicationComponent, adds AnalyticsModule, and injects the activity's fields.
 */
package com.norbeto.ui.planswap.confirmation.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.planswap.confirmation.SwapConfirmationActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        AnalyticsModule::class,
    ]
)
interface SwapConfirmationComponent {
    fun inject(swapConfirmationActivity: SwapConfirmationActivity)
}
