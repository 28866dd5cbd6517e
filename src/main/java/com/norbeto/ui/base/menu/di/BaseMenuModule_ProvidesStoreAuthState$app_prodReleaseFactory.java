/*
 * Supplies StoreAuthState by handing an AuthStorage from its provider to BaseMenuModule's
 * providesStoreAuthState$app_prodRelease. Its product is one of the three inputs to the LogoutUser
 * factory. get() reads the provider each call, and checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package com.norbeto.ui.base.menu.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.usecases.StoreAuthState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory implements Factory<StoreAuthState> {
  private final BaseMenuModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory(BaseMenuModule module,
      Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public StoreAuthState get() {
    return providesStoreAuthState$app_prodRelease(module, authStorageProvider.get());
  }

  public static BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory create(
      BaseMenuModule module, Provider<AuthStorage> authStorageProvider) {
    return new BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory(module, authStorageProvider);
  }

  public static StoreAuthState providesStoreAuthState$app_prodRelease(BaseMenuModule instance,
      AuthStorage authStorage) {
    // The static form builds a StoreAuthState directly from a module and an AuthStorage.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreAuthState$app_prodRelease(authStorage));
  }
}
