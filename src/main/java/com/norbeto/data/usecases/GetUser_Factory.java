package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.UserRepository;

/**
 * Builds GetUser from the user repository and the shared-preference repository.
 */
public final class GetUser_Factory implements d_2<GetUser> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public GetUser_Factory(a_2<UserRepository> userRepositoryProvider,
      a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // Both providers are read on every call, user repository first. A fresh GetUser results each
    // time, so any state it holds is not shared across get() calls.
    return newInstance(userRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static GetUser_Factory create(a_2<UserRepository> userRepositoryProvider,
      a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new GetUser_Factory(userRepositoryProvider, sharedPreferenceRepositoryProvider);
  }

  public static GetUser newInstance(UserRepository userRepository,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new GetUser(userRepository, sharedPreferenceRepository);
  }
}
