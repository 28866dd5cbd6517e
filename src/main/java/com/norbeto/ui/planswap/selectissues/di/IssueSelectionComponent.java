/*
 * Dagger component that fills an IssueSelectionActivity from IssueSelectionModule, BaseMenuModule
 * and AnalyticsModule, plus whatever ApplicationComponent exposes; @ActivityScope bindings live as
 * long as one component instance.
 */
package com.norbeto.ui.planswap.selectissues.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.base.menu.di.BaseMenuModule;
import com.norbeto.ui.planswap.selectissues.IssueSelectionActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                IssueSelectionModule.class,
                BaseMenuModule.class,
                AnalyticsModule.class
        }
)
public interface IssueSelectionComponent {
    void inject(IssueSelectionActivity target);
}
