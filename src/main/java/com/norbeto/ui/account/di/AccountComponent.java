/*
 * Declares the activity-scoped graph that fills an AccountActivity's fields. Repositories and
 * storage come from the application component; use cases, presenters and trackers come from the
 * three listed modules.
 */
package com.norbeto.ui.account.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.account.AccountActivity;
import com.norbeto.ui.base.menu.di.BaseMenuModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                AccountModule.class,
                AnalyticsModule.class,
                BaseMenuModule.class
        }
)
public interface AccountComponent {

    void inject(AccountActivity activity);

}
