package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

/**
 * Wraps a GetUser dependency. get() builds a new GetSupportItemStringKey every time it is called.
 */
public final class GetSupportItemStringKey_Factory implements d_2<GetSupportItemStringKey> {
  private final a_2<GetUser> getUserProvider;

  public GetSupportItemStringKey_Factory(a_2<GetUser> getUserProvider) {
    this.getUserProvider = getUserProvider;
  }

  @Override
  public GetSupportItemStringKey get() {
    return newInstance(getUserProvider.get());
  }

  public static GetSupportItemStringKey_Factory create(a_2<GetUser> getUserProvider) {
    return new GetSupportItemStringKey_Factory(getUserProvider);
  }

  public static GetSupportItemStringKey newInstance(GetUser getUser) {
    return new GetSupportItemStringKey(getUser);
  }
}
