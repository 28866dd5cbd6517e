/*
 * Dagger factory that supplies a PlacesClient by passing the Context from the injected provider to
 * ApplicationModule.providePlacesClient. The factory holds no state beyond the module and the
 * provider. Each get call resolves the context again and calls the module again.
 */
package com.norbeto.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePlacesClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // Each call resolves the context and delegates; nothing is kept from earlier calls.
    return providePlacesClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePlacesClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePlacesClientFactory(module, contextProvider);
  }

  public static PlacesClient providePlacesClient(ApplicationModule instance, Context context) {
    // Throws NullPointerException through checkNotNullFromProvides if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(context));
  }
}
