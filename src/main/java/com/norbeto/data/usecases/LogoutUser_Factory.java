/*
 * Builds LogoutUser objects for Dagger from four providers: UserRepository, the StoreAuthToken and
 * StoreAuthState use cases, and SharedPreferenceRepository. get() resolves all four and passes
 * them in a fixed order to newInstance, which calls the constructor. create() only stores the
 * providers. Because StoreAuthToken and StoreAuthState are themselves use cases, resolving them
 * may in turn call their own factories.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.UserRepository;

public final class LogoutUser_Factory implements Factory<LogoutUser> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StoreAuthToken> storeAuthTokenProvider;

  private final Provider<StoreAuthState> storeAuthStateProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public LogoutUser_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<StoreAuthState> storeAuthStateProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeAuthTokenProvider = storeAuthTokenProvider;
    this.storeAuthStateProvider = storeAuthStateProvider;
    // Each provider is held unresolved until get().
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public LogoutUser get() {
    // Providers are resolved left to right: user repository, token store, auth state store, then
    // preferences. That order, and the argument order, must match newInstance and the LogoutUser
    // constructor. Each call builds a new LogoutUser.
    return newInstance(userRepositoryProvider.get(), storeAuthTokenProvider.get(), storeAuthStateProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static LogoutUser_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<StoreAuthState> storeAuthStateProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new LogoutUser_Factory(userRepositoryProvider, storeAuthTokenProvider, storeAuthStateProvider, sharedPreferenceRepositoryProvider);
  }

  /**
   * Static constructor path that takes already built dependencies, in the same four-argument order
   * that get() uses.
   */
  public static LogoutUser newInstance(UserRepository userRepository,
      StoreAuthToken storeAuthToken, StoreAuthState storeAuthState,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new LogoutUser(userRepository, storeAuthToken, storeAuthState, sharedPreferenceRepository);
  }
}
