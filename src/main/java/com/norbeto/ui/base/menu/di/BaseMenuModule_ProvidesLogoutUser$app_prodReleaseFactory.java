/*
 * Supplies LogoutUser from three inputs: a UserRepository plus the StoreAuthToken and
 * StoreAuthState use cases. The two AuthStorage-based factories in this package produce those use
 * cases from the same module. get() asks each provider once per call and passes the values to
 * providesLogoutUser$app_prodRelease. The resulting LogoutUser is one of the presenter factory's
 * inputs.
 */
package com.norbeto.ui.base.menu.di;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory implements Factory<LogoutUser> {
  private final BaseMenuModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * StoreAuthToken and StoreAuthState both come from AuthStorage-based module methods, so
   * LogoutUser reaches AuthStorage only through them.
   */
  private final Provider<StoreAuthToken> storeAuthTokenProvider;

  private final Provider<StoreAuthState> storeAuthStateProvider;

  public BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory(BaseMenuModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<StoreAuthState> storeAuthStateProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeAuthTokenProvider = storeAuthTokenProvider;
    this.storeAuthStateProvider = storeAuthStateProvider;
  }

  @Override
  public LogoutUser get() {
    // Providers are read in argument order: repository, token, then state. If one throws, the
    // later ones are not queried.
    return providesLogoutUser$app_prodRelease(module, userRepositoryProvider.get(), storeAuthTokenProvider.get(), storeAuthStateProvider.get());
  }

  public static BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory create(
      BaseMenuModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<StoreAuthState> storeAuthStateProvider) {
    return new BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory(module, userRepositoryProvider, storeAuthTokenProvider, storeAuthStateProvider);
  }

  public static LogoutUser providesLogoutUser$app_prodRelease(BaseMenuModule instance,
      UserRepository userRepository, StoreAuthToken storeAuthToken,
      StoreAuthState storeAuthState) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesLogoutUser$app_prodRelease(userRepository, storeAuthToken, storeAuthState));
  }
}
