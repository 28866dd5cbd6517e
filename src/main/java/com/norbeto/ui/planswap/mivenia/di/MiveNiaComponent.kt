package com.norbeto.ui.planswap.mivenia.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.planswap.mivenia.MiveNiaActivity

import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [MiveNiaModule::class, BaseMenuModule::class, AnalyticsModule::class]
)
/**
 * MiveNiaModule takes constructor arguments, so the builder must be given an instance; other
 * bindings come from ApplicationComponent's provisions.
 */
interface MiveNiaComponent {
    fun inject(activity: MiveNiaActivity)
}
