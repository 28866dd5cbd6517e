/*
 * Declares an activity-scoped injector for SplashActivity that depends on ApplicationComponent for
 * shared objects and uses SplashModule for the splash bindings.
 */
package com.norbeto.ui.splash.di;

import com.norbeto.di.activity.ActivityScope;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.splash.SplashActivity;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = ApplicationComponent.class,
  modules = SplashModule.class
)
public interface SplashComponent {
  void inject(SplashActivity splashActivity);
}
