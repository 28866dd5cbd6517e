/*
 * Dagger factory for LogoutUserUseCase that keeps three providers: a UserRepository, a
 * StoreAuthToken and a StoreAuthState. Each get call resolves all three in that order and passes
 * them to newInstance, which forwards them to the LogoutUserUseCase constructor. create and the
 * public constructor build the same factory.
 */
package com.norbeto.data.usecases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;

public final class LogoutUserUseCase_Factory implements Factory<LogoutUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StoreAuthToken> storeAuthTokenProvider;

  private final Provider<StoreAuthState> storeAuthStateProvider;

  public LogoutUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<StoreAuthState> storeAuthStateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.storeAuthTokenProvider = storeAuthTokenProvider;
    this.storeAuthStateProvider = storeAuthStateProvider;
  }

  @Override
  public LogoutUserUseCase get() {
    // A fresh LogoutUserUseCase is built per call. The three provider lookups run left to right,
    // so a provider that throws stops the build before the constructor runs.
    return newInstance(userRepositoryProvider.get(), storeAuthTokenProvider.get(), storeAuthStateProvider.get());
  }

  public static LogoutUserUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<StoreAuthToken> storeAuthTokenProvider,
      Provider<StoreAuthState> storeAuthStateProvider) {
    return new LogoutUserUseCase_Factory(userRepositoryProvider, storeAuthTokenProvider, storeAuthStateProvider);
  }

  public static LogoutUserUseCase newInstance(UserRepository userRepository,
      StoreAuthToken storeAuthToken, StoreAuthState storeAuthState) {
    return new LogoutUserUseCase(userRepository, storeAuthToken, storeAuthState);
  }
}
