/*
 * Dagger factory that supplies SharedPreferences from ApplicationModule; the component wraps it so
 * the module is asked once per component.
 */
package com.norbeto.di.application;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSharepdPrefsFactory
    implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharepdPrefsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharepdPrefs(module);
  }

  public static ApplicationModule_ProvideSharepdPrefsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharepdPrefsFactory(module);
  }

  public static SharedPreferences provideSharepdPrefs(ApplicationModule instance) {
    // A null from the module's provide method makes this throw instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharepdPrefs());
  }
}
