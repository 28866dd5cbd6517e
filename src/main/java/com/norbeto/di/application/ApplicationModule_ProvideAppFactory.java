/*
 * Dagger factory that supplies the Application from ApplicationModule; both get and the static
 * provideApp delegate to the module's provide method.
 */
package com.norbeto.di.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApp(module);
  }

  public static ApplicationModule_ProvideAppFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppFactory(module);
  }

  public static Application provideApp(ApplicationModule instance) {
    // Throws if the module returns null, so a missing Application shows up here and not later.
    return Preconditions.checkNotNullFromProvides(instance.provideApp());
  }
}
