/*
 * Adapts LoginModule.providesStoreAuthToken to Dagger's Factory interface. get pulls an
 * AuthStorage from the stored provider and hands it to the module method. There is no caching
 * here, so each get builds a new StoreAuthToken unless the caller wraps the factory, as
 * DaggerLoginComponent does with DoubleCheck.
 */
package com.norbeto.ui.login.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.usecases.StoreAuthToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvidesStoreAuthTokenFactory implements Factory<StoreAuthToken> {
  private final LoginModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public LoginModule_ProvidesStoreAuthTokenFactory(LoginModule module,
      Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public StoreAuthToken get() {
    return providesStoreAuthToken(module, authStorageProvider.get());
  }

  public static LoginModule_ProvidesStoreAuthTokenFactory create(LoginModule module,
      Provider<AuthStorage> authStorageProvider) {
    return new LoginModule_ProvidesStoreAuthTokenFactory(module, authStorageProvider);
  }

  public static StoreAuthToken providesStoreAuthToken(LoginModule instance,
      AuthStorage authStorage) {
    // Throws if the module method returns null instead of returning a null StoreAuthToken.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreAuthToken(authStorage));
  }
}
