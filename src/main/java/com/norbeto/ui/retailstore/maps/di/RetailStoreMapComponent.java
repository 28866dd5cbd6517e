/*
 * Declares the activity-scoped Dagger component for the retail store map screen. It takes the
 * ApplicationComponent as a dependency plus three modules, and its one method, inject, fills a
 * RetailStoreMapActivity.
 */
package com.norbeto.ui.retailstore.maps.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.base.menu.di.BaseMenuModule;
import com.norbeto.ui.retailstore.maps.RetailStoreMapActivity;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {
        RetailStoreMapModule.class,
        BaseMenuModule.class,
        AnalyticsModule.class
    }
)
public interface RetailStoreMapComponent {
  void inject(RetailStoreMapActivity activity);
}
