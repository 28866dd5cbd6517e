/*
 * Produces StoreAuthToken objects for Dagger. get() resolves an AuthStorage from the stored
 * provider and passes it through newInstance to the constructor; create() only wraps the provider.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.api.network.interceptors.AuthStorage;

public final class StoreAuthToken_Factory implements Factory<StoreAuthToken> {
  private final Provider<AuthStorage> authStorageProvider;

  public StoreAuthToken_Factory(Provider<AuthStorage> authStorageProvider) {
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public StoreAuthToken get() {
    // Constructs a new StoreAuthToken on every call, reading AuthStorage from its provider each
    // time.
    return newInstance(authStorageProvider.get());
  }

  public static StoreAuthToken_Factory create(Provider<AuthStorage> authStorageProvider) {
    return new StoreAuthToken_Factory(authStorageProvider);
  }

  public static StoreAuthToken newInstance(AuthStorage authStorage) {
    return new StoreAuthToken(authStorage);
  }
}
