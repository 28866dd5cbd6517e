package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.UserRepository;

/**
 * Assembles LogoutUser from four dependencies: the user repository, the StoreAuthToken and
 * StoreAuthState use cases, and the shared-preference repository.
 */
public final class LogoutUser_Factory implements d_2<LogoutUser> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<StoreAuthToken> storeAuthTokenProvider;

  private final a_2<StoreAuthState> storeAuthStateProvider;

  private final a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public LogoutUser_Factory(a_2<UserRepository> userRepositoryProvider,
      a_2<StoreAuthToken> storeAuthTokenProvider,
      a_2<StoreAuthState> storeAuthStateProvider,
      a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeAuthTokenProvider = storeAuthTokenProvider;
    this.storeAuthStateProvider = storeAuthStateProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public LogoutUser get() {
    // All four providers are read on every call, left to right. StoreAuthToken and StoreAuthState
    // are distinct types, so the compiler rejects swapping them.
    return newInstance(userRepositoryProvider.get(), storeAuthTokenProvider.get(), storeAuthStateProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static LogoutUser_Factory create(a_2<UserRepository> userRepositoryProvider,
      a_2<StoreAuthToken> storeAuthTokenProvider,
      a_2<StoreAuthState> storeAuthStateProvider,
      a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new LogoutUser_Factory(userRepositoryProvider, storeAuthTokenProvider, storeAuthStateProvider, sharedPreferenceRepositoryProvider);
  }

  /**
   * Builds LogoutUser without providers. The parameter order mirrors the LogoutUser constructor.
   */
  public static LogoutUser newInstance(UserRepository userRepository,
      StoreAuthToken storeAuthToken, StoreAuthState storeAuthState,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new LogoutUser(userRepository, storeAuthToken, storeAuthState, sharedPreferenceRepository);
  }
}
