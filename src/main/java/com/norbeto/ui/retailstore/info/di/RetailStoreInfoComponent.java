/*
 * Declares the component contract: a single inject method for the fragment, resolved from the
 * listed modules and the application component's exposed bindings, with ActivityScope bindings
 * shared within one component instance.
 */
package com.norbeto.ui.retailstore.info.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.di.activity.ActivityScope;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.retailstore.info.RetailStoreInfoFragment;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class, 
    modules = {
        RetailStoreInfoModule.class, 
        AnalyticsModule.class, 
    }
)
public interface RetailStoreInfoComponent {
  void inject(RetailStoreInfoFragment fragment);
}
