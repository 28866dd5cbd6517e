/*
 * Produces GetSupportItemStringKey objects for Dagger. Its only dependency is the GetUser use
 * case, read from a provider in get() and passed through newInstance to the constructor.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSupportItemStringKey_Factory implements Factory<GetSupportItemStringKey> {
  private final Provider<GetUser> getUserProvider;

  public GetSupportItemStringKey_Factory(Provider<GetUser> getUserProvider) {
    this.getUserProvider = getUserProvider;
  }

  @Override
  public GetSupportItemStringKey get() {
    // Resolves GetUser on each call and constructs a new GetSupportItemStringKey around it.
    return newInstance(getUserProvider.get());
  }

  public static GetSupportItemStringKey_Factory create(Provider<GetUser> getUserProvider) {
    return new GetSupportItemStringKey_Factory(getUserProvider);
  }

  public static GetSupportItemStringKey newInstance(GetUser getUser) {
    return new GetSupportItemStringKey(getUser);
  }
}
