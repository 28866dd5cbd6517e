/*
 * Produces StoreAuthState objects for Dagger. get() reads an AuthStorage from the stored provider
 * and passes it through newInstance to the constructor; create() only wraps the provider.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.api.network.interceptors.AuthStorage;

public final class StoreAuthState_Factory implements Factory<StoreAuthState> {
  private final Provider<AuthStorage> authStorageProvider;

  public StoreAuthState_Factory(Provider<AuthStorage> authStorageProvider) {
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public StoreAuthState get() {
    // A new StoreAuthState is built per call; the AuthStorage is whatever the provider returns at
    // that moment.
    return newInstance(authStorageProvider.get());
  }

  public static StoreAuthState_Factory create(Provider<AuthStorage> authStorageProvider) {
    return new StoreAuthState_Factory(authStorageProvider);
  }

  public static StoreAuthState newInstance(AuthStorage authStorage) {
    return new StoreAuthState(authStorage);
  }
}
