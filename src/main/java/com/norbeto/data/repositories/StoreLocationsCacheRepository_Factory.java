package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import Q9.G_2;

import app.config.RequestResult;

/**
 * Builds a new StoreLocationsCacheRepository on every get(). Unlike the other factories here, the
 * dispatcher comes first.
 */
public final class StoreLocationsCacheRepository_Factory implements d_2 {
  private final a_2 ioDispatcherProvider;

  private final a_2 networkCallExecutorProvider;

  public StoreLocationsCacheRepository_Factory(a_2 ioDispatcherProvider,
      a_2 networkCallExecutorProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
  }

  @Override
  public StoreLocationsCacheRepository get() {
    // Argument order must match newInstance. Both sources share one declared type, so a swap
    // compiles and then fails at these casts.
    return newInstance((G_2) ioDispatcherProvider.get(), (RequestResult.Executor) networkCallExecutorProvider.get());
  }

  public static StoreLocationsCacheRepository_Factory create(
      a_2 ioDispatcherProvider, a_2 networkCallExecutorProvider) {
    return new StoreLocationsCacheRepository_Factory(ioDispatcherProvider, networkCallExecutorProvider);
  }

  public static StoreLocationsCacheRepository newInstance(G_2 ioDispatcher,
      RequestResult.Executor networkCallExecutor) {
    return new StoreLocationsCacheRepository(ioDispatcher, networkCallExecutor);
  }
}
