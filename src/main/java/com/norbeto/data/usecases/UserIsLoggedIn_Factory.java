package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

/**
 * Builds UserIsLoggedIn from a GetAuthState dependency. Every get() returns a new object rather
 * than a cached one.
 */
public final class UserIsLoggedIn_Factory implements d_2<UserIsLoggedIn> {
  private final a_2<GetAuthState> getAuthStateProvider;

  public UserIsLoggedIn_Factory(a_2<GetAuthState> getAuthStateProvider) {
    this.getAuthStateProvider = getAuthStateProvider;
  }

  @Override
  public UserIsLoggedIn get() {
    return newInstance(getAuthStateProvider.get());
  }

  public static UserIsLoggedIn_Factory create(a_2<GetAuthState> getAuthStateProvider) {
    return new UserIsLoggedIn_Factory(getAuthStateProvider);
  }

  public static UserIsLoggedIn newInstance(GetAuthState getAuthState) {
    return new UserIsLoggedIn(getAuthState);
  }
}
