/*
 * Builds EditUser for injection, passing it the UserRepository obtained from the provider each
 * time get runs.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.UserRepository;

public final class EditUser_Factory implements Factory<EditUser> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EditUser_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EditUser get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static EditUser_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new EditUser_Factory(userRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a UserRepository; get uses this same path.
   */
  public static EditUser newInstance(UserRepository userRepository) {
    return new EditUser(userRepository);
  }
}
