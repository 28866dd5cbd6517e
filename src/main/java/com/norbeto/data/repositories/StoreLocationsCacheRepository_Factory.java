/*
 * Dagger factory that builds a new StoreLocationsCacheRepository on each get from a
 * CoroutineDispatcher and a NetworkCallExecutor resolved from their providers at that moment.
 * create keeps the two providers, and newInstance builds from values already resolved.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.config.RequestResult;

public final class StoreLocationsCacheRepository_Factory implements Factory {
  private final Provider ioDispatcherProvider;

  private final Provider networkCallExecutorProvider;

  public StoreLocationsCacheRepository_Factory(Provider ioDispatcherProvider,
      Provider networkCallExecutorProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
  }

  @Override
  public StoreLocationsCacheRepository get() {
    // Unlike the other factories here that take a dispatcher, this constructor wants it first;
    // create and the constructor must keep the same argument order.
    return newInstance((CoroutineDispatcher) ioDispatcherProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get());
  }

  public static StoreLocationsCacheRepository_Factory create(
      Provider ioDispatcherProvider, Provider networkCallExecutorProvider) {
    return new StoreLocationsCacheRepository_Factory(ioDispatcherProvider, networkCallExecutorProvider);
  }

  public static StoreLocationsCacheRepository newInstance(CoroutineDispatcher ioDispatcher,
      RequestResult.NetworkCallExecutor networkCallExecutor) {
    return new StoreLocationsCacheRepository(ioDispatcher, networkCallExecutor);
  }
}
