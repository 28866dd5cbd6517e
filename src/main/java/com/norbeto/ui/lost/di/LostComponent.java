/*
 * Declares the activity-scoped component for LostActivity, built from LostModule, BaseMenuModule
 * and AnalyticsModule on top of ApplicationComponent. DaggerLostComponent implements it, and its
 * builder treats AnalyticsModule as optional.
 */
package com.norbeto.ui.lost.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.base.menu.di.BaseMenuModule;
import com.norbeto.ui.lost.LostActivity;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {LostModule.class, BaseMenuModule.class, AnalyticsModule.class}
)
public interface LostComponent {
    void inject(LostActivity lostActivity);
}
