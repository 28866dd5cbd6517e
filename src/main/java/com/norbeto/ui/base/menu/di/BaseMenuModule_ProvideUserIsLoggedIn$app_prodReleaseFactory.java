/*
 * Supplies UserIsLoggedIn by passing a GetAuthState from its provider to BaseMenuModule's
 * provideUserIsLoggedIn$app_prodRelease. get() fetches the GetAuthState on every call. The static
 * helper, also usable without a factory instance, passes the module's result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.norbeto.ui.base.menu.di;

import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.UserIsLoggedIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory implements Factory<UserIsLoggedIn> {
  private final BaseMenuModule module;

  private final Provider<GetAuthState> getAuthStateProvider;

  public BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory(BaseMenuModule module,
      Provider<GetAuthState> getAuthStateProvider) {
    this.module = module;
    this.getAuthStateProvider = getAuthStateProvider;
  }

  @Override
  public UserIsLoggedIn get() {
    return provideUserIsLoggedIn$app_prodRelease(module, getAuthStateProvider.get());
  }

  public static BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory create(
      BaseMenuModule module, Provider<GetAuthState> getAuthStateProvider) {
    return new BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory(module, getAuthStateProvider);
  }

  public static UserIsLoggedIn provideUserIsLoggedIn$app_prodRelease(BaseMenuModule instance,
      GetAuthState getAuthState) {
    // A null return from the module method throws NullPointerException here, instead of failing
    // later where UserIsLoggedIn is used.
    return Preconditions.checkNotNullFromProvides(instance.provideUserIsLoggedIn$app_prodRelease(getAuthState));
  }
}
