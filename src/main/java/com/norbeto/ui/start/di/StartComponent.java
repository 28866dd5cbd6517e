/*
 * Declares the activity-scoped component that injects StartActivity, combining StartModule and
 * AnalyticsModule bindings with objects exposed by ApplicationComponent; DaggerStartComponent
 * implements it.
 */
package com.norbeto.ui.start.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.start.StartActivity;

import dagger.Component;

@ActivityScope
@Component(
    modules = {
        StartModule.class,
        AnalyticsModule.class
    },
    dependencies = ApplicationComponent.class
)
public interface StartComponent {

    void inject(StartActivity target);

}
