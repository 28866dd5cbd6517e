/*
 * Supplies StoreAuthToken to a Dagger graph by handing an AuthStorage to
 * StartModule.providesStoreAuthToken. Each get() asks the provider for an AuthStorage and calls
 * the module anew, and nothing is cached here. The static create and providesStoreAuthToken let a
 * component build the factory or call the module directly.
 */
package com.norbeto.ui.start.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.usecases.StoreAuthToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvidesStoreAuthTokenFactory implements Factory<StoreAuthToken> {
  private final StartModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public StartModule_ProvidesStoreAuthTokenFactory(StartModule module,
      Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public StoreAuthToken get() {
    return providesStoreAuthToken(module, authStorageProvider.get());
  }

  public static StartModule_ProvidesStoreAuthTokenFactory create(StartModule module,
      Provider<AuthStorage> authStorageProvider) {
    return new StartModule_ProvidesStoreAuthTokenFactory(module, authStorageProvider);
  }

  public static StoreAuthToken providesStoreAuthToken(StartModule instance,
      AuthStorage authStorage) {
    // A null return from the module method is turned into a NullPointerException here instead of
    // being passed on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreAuthToken(authStorage));
  }
}
