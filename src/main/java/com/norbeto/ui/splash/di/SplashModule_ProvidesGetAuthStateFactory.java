/*
 * Produces GetAuthState for injection by asking SplashModule to wrap an AuthStorage resolved from
 * a provider. The storage is resolved on each get(), and a null result from the module raises an
 * exception instead of being returned.
 */
package com.norbeto.ui.splash.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.usecases.GetAuthState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidesGetAuthStateFactory implements Factory<GetAuthState> {
  private final SplashModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public SplashModule_ProvidesGetAuthStateFactory(SplashModule module,
      Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public GetAuthState get() {
    // This factory does no caching of its own. The splash component wraps it in DoubleCheck so
    // that it gets one GetAuthState per component.
    return providesGetAuthState(module, authStorageProvider.get());
  }

  public static SplashModule_ProvidesGetAuthStateFactory create(SplashModule module,
      Provider<AuthStorage> authStorageProvider) {
    return new SplashModule_ProvidesGetAuthStateFactory(module, authStorageProvider);
  }

  public static GetAuthState providesGetAuthState(SplashModule module, AuthStorage authStorage) {
    return Preconditions.checkNotNullFromProvides(module.providesGetAuthState(authStorage));
  }
}
