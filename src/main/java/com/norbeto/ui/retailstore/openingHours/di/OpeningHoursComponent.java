/*
 * Declares the activity-scoped injector for OpeningHoursActivity, combining three modules with
 * objects exposed by ApplicationComponent. Scoped bindings live as long as one component instance.
 */
package com.norbeto.ui.retailstore.openingHours.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.base.menu.di.BaseMenuModule;
import com.norbeto.ui.retailstore.openingHours.OpeningHoursActivity;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        OpeningHoursModule.class,
        BaseMenuModule.class,
        AnalyticsModule.class
    }
)
public interface OpeningHoursComponent {
    void inject(OpeningHoursActivity activity);
}
