package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import Q9.G_2;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

/**
 * Builds a new UserRepository on every get(), reading all three sources each time.
 */
public final class UserRepository_Factory implements d_2 {
  private final a_2 frontendApiProvider;

  private final a_2 networkCallExecutorProvider;

  private final a_2 ioDispatcherProvider;

  public UserRepository_Factory(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider, a_2 ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UserRepository get() {
    // The casts must follow newInstance's parameter order. The sources share one declared type, so
    // a swap fails only here.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.Executor) networkCallExecutorProvider.get(), (G_2) ioDispatcherProvider.get());
  }

  public static UserRepository_Factory create(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider, a_2 ioDispatcherProvider) {
    return new UserRepository_Factory(frontendApiProvider, networkCallExecutorProvider, ioDispatcherProvider);
  }

  public static UserRepository newInstance(FrontendApi frontendApi,
      RequestResult.Executor networkCallExecutor, G_2 ioDispatcher) {
    return new UserRepository(frontendApi, networkCallExecutor, ioDispatcher);
  }
}
