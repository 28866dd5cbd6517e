/*
 * Produces GetUser for injection by handing a UserRepository from a provider to
 * SplashModule.providesGetUser. get() resolves the repository every time, and the static method
 * throws if the module returns null.
 */
package com.norbeto.ui.splash.di;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidesGetUserFactory implements Factory<GetUser> {
  private final SplashModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public SplashModule_ProvidesGetUserFactory(SplashModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // Nothing is cached here. Sharing one GetUser with StoreSelectedSubscription and the presenter
    // happens only because the splash component wraps this factory in DoubleCheck.
    return providesGetUser(module, userRepositoryProvider.get());
  }

  public static SplashModule_ProvidesGetUserFactory create(SplashModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new SplashModule_ProvidesGetUserFactory(module, userRepositoryProvider);
  }

  public static GetUser providesGetUser(SplashModule module, UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(module.providesGetUser(userRepository));
  }
}
