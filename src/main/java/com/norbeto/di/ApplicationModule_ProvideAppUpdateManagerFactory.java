/*
 * Dagger factory that supplies an AppUpdateManager from ApplicationModule.provideAppUpdateManager,
 * using a Context taken from the injected provider. It holds only the module and the provider.
 * Every get call builds the argument again and calls the module method again, so any sharing of
 * one instance has to come from somewhere outside this class.
 */
package com.norbeto.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppUpdateManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // Resolves the context on each call and then delegates to the static helper.
    return provideAppUpdateManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppUpdateManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppUpdateManagerFactory(module, contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(ApplicationModule instance,
      Context context) {
    // A null returned by the module makes checkNotNullFromProvides throw NullPointerException
    // instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
