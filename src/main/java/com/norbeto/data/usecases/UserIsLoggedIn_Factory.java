/*
 * Builds UserIsLoggedIn objects for Dagger from a provider of the GetAuthState use case. get()
 * resolves it and passes it through newInstance to the constructor.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIsLoggedIn_Factory implements Factory<UserIsLoggedIn> {
  private final Provider<GetAuthState> getAuthStateProvider;

  public UserIsLoggedIn_Factory(Provider<GetAuthState> getAuthStateProvider) {
    this.getAuthStateProvider = getAuthStateProvider;
  }

  @Override
  public UserIsLoggedIn get() {
    // GetAuthState is resolved on each call, and a new UserIsLoggedIn wraps it.
    return newInstance(getAuthStateProvider.get());
  }

  public static UserIsLoggedIn_Factory create(Provider<GetAuthState> getAuthStateProvider) {
    return new UserIsLoggedIn_Factory(getAuthStateProvider);
  }

  public static UserIsLoggedIn newInstance(GetAuthState getAuthState) {
    return new UserIsLoggedIn(getAuthState);
  }
}
