/*
 * Supplies StoreAuthToken by handing an AuthStorage from its provider to BaseMenuModule's
 * providesStoreAuthToken$app_prodRelease. It is built in the same way as the StoreAuthState and
 * GetAuthState factories, and it feeds the LogoutUser factory. get() reads the provider each call,
 * and a null module result throws NullPointerException.
 */
package com.norbeto.ui.base.menu.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.usecases.StoreAuthToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory implements Factory<StoreAuthToken> {
  private final BaseMenuModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory(BaseMenuModule module,
      Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public StoreAuthToken get() {
    return providesStoreAuthToken$app_prodRelease(module, authStorageProvider.get());
  }

  public static BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory create(
      BaseMenuModule module, Provider<AuthStorage> authStorageProvider) {
    return new BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory(module, authStorageProvider);
  }

  public static StoreAuthToken providesStoreAuthToken$app_prodRelease(BaseMenuModule instance,
      AuthStorage authStorage) {
    // The static form builds a StoreAuthToken directly from a module and an AuthStorage.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreAuthToken$app_prodRelease(authStorage));
  }
}
