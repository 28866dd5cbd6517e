/*
 * Dagger component, scoped per activity, that takes bindings from ApplicationComponent and
 * SupportModule and injects them into SupportActivity.
 */
package com.norbeto.ui.support.di

import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.support.SupportActivity
import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [SupportModule::class])
interface SupportComponent {
    fun inject(target: SupportActivity)
}
