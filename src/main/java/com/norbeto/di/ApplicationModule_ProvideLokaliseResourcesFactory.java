/*
 * Dagger factory that supplies LokaliseResources through
 * ApplicationModule.provideLokaliseResources, passing the Context from the injected provider. No
 * result is stored. Each get call asks the provider for a context and invokes the module again.
 */
package com.norbeto.di;

import android.content.Context;

import com.lokalise.sdk.LokaliseResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLokaliseResourcesFactory implements Factory<LokaliseResources> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLokaliseResourcesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LokaliseResources get() {
    // The context comes from the provider at the moment get is called, not when create was called.
    return provideLokaliseResources(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideLokaliseResourcesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLokaliseResourcesFactory(module, contextProvider);
  }

  public static LokaliseResources provideLokaliseResources(ApplicationModule instance,
      Context context) {
    // checkNotNullFromProvides makes a null result from the module fail with NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideLokaliseResources(context));
  }
}
