/*
 * Builds GetUser objects for Dagger from a UserRepository provider and a
 * SharedPreferenceRepository provider. get() resolves both and passes them to newInstance, which
 * calls the constructor. create() only wraps the providers, so no repository is fetched until
 * get().
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.UserRepository;

public final class GetUser_Factory implements Factory<GetUser> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public GetUser_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    // Both providers are stored unresolved; their order here does not affect the order of
    // resolution in get().
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // User repository is resolved before the preferences repository, and a new GetUser is
    // constructed each time.
    return newInstance(userRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static GetUser_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new GetUser_Factory(userRepositoryProvider, sharedPreferenceRepositoryProvider);
  }

  /**
   * Parameter order mirrors the GetUser constructor: user repository first, preferences second.
   */
  public static GetUser newInstance(UserRepository userRepository,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new GetUser(userRepository, sharedPreferenceRepository);
  }
}
