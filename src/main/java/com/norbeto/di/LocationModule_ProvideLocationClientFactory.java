/*
 * Dagger factory that supplies an ILocationService from LocationModule.provideLocationClient,
 * given a Context from the injected provider. It reaches the module through its static INSTANCE
 * rather than holding a module reference, so create needs only the context provider.
 */
package com.norbeto.di;

import android.content.Context;

import com.norbeto.common.location.ILocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationClientFactory implements Factory<ILocationService> {
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocationService get() {
    // Fetches a context on each call; no ILocationService is kept between calls.
    return provideLocationClient(contextProvider.get());
  }

  public static LocationModule_ProvideLocationClientFactory create(
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationClientFactory(contextProvider);
  }

  public static ILocationService provideLocationClient(Context context) {
    // Calls the module through LocationModule.INSTANCE; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationClient(context));
  }
}
