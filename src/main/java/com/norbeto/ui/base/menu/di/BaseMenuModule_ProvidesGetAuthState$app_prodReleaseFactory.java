/*
 * Supplies GetAuthState by handing an AuthStorage from its provider to BaseMenuModule's
 * providesGetAuthState$app_prodRelease. get() reads the provider on every call. The static method
 * works with any module and AuthStorage already at hand. The same AuthStorage type also feeds the
 * StoreAuthState and StoreAuthToken factories in this package.
 */
package com.norbeto.ui.base.menu.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.usecases.GetAuthState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory implements Factory<GetAuthState> {
  private final BaseMenuModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory(BaseMenuModule module,
      Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public GetAuthState get() {
    return providesGetAuthState$app_prodRelease(module, authStorageProvider.get());
  }

  public static BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory create(
      BaseMenuModule module, Provider<AuthStorage> authStorageProvider) {
    return new BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory(module, authStorageProvider);
  }

  public static GetAuthState providesGetAuthState$app_prodRelease(BaseMenuModule instance,
      AuthStorage authStorage) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesGetAuthState$app_prodRelease(authStorage));
  }
}
