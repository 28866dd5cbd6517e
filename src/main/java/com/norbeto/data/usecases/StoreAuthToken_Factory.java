package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.api.network.interceptors.AuthStorage;

/**
 * Builds StoreAuthToken around AuthStorage. get() makes a new instance per call, using whatever
 * storage the provider returns.
 */
public final class StoreAuthToken_Factory implements d_2<StoreAuthToken> {
  private final a_2<AuthStorage> authStorageProvider;

  public StoreAuthToken_Factory(a_2<AuthStorage> authStorageProvider) {
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public StoreAuthToken get() {
    return newInstance(authStorageProvider.get());
  }

  public static StoreAuthToken_Factory create(a_2<AuthStorage> authStorageProvider) {
    return new StoreAuthToken_Factory(authStorageProvider);
  }

  public static StoreAuthToken newInstance(AuthStorage authStorage) {
    return new StoreAuthToken(authStorage);
  }
}
