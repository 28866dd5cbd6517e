/*
 * Builds GetAuthState for injection from an AuthStorage in the network interceptors package,
 * fetched from its provider on each get call.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.api.network.interceptors.AuthStorage;

public final class GetAuthState_Factory implements Factory<GetAuthState> {
  private final Provider<AuthStorage> authStorageProvider;

  public GetAuthState_Factory(Provider<AuthStorage> authStorageProvider) {
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public GetAuthState get() {
    return newInstance(authStorageProvider.get());
  }

  public static GetAuthState_Factory create(Provider<AuthStorage> authStorageProvider) {
    return new GetAuthState_Factory(authStorageProvider);
  }

  /**
   * Single-argument construction path shared by get and any direct caller.
   */
  public static GetAuthState newInstance(AuthStorage authStorage) {
    return new GetAuthState(authStorage);
  }
}
