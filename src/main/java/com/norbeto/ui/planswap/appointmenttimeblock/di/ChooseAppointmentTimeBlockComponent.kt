/*
 * Dagger component for the appointment time-block screen. It takes shared bindings from
 * ApplicationComponent, adds the time-block, base-menu and analytics modules, and fills the
 * activity's @Inject fields when inject runs.
 */
package com.norbeto.ui.planswap.appointmenttimeblock.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        ChooseAppointmentTimeBlockModule::class,
        BaseMenuModule::class,
        AnalyticsModule::class
    ]
)
interface ChooseAppointmentTimeBlockComponent {
    fun inject(activity: ChooseAppointmentTimeBlockActivity)
}
