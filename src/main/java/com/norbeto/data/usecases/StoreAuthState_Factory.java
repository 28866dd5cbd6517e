package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.api.network.interceptors.AuthStorage;

/**
 * Supplies StoreAuthState with AuthStorage. StoreAuthToken_Factory takes the same storage type, so
 * both use cases can be wired to one store.
 */
public final class StoreAuthState_Factory implements d_2<StoreAuthState> {
  private final a_2<AuthStorage> authStorageProvider;

  public StoreAuthState_Factory(a_2<AuthStorage> authStorageProvider) {
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public StoreAuthState get() {
    return newInstance(authStorageProvider.get());
  }

  public static StoreAuthState_Factory create(a_2<AuthStorage> authStorageProvider) {
    return new StoreAuthState_Factory(authStorageProvider);
  }

  public static StoreAuthState newInstance(AuthStorage authStorage) {
    return new StoreAuthState(authStorage);
  }
}
