/*
 * Dagger factory that builds a new UserRepository on every get from a FrontendApi, a
 * NetworkCallExecutor and a CoroutineDispatcher resolved from their providers at that moment.
 * create keeps the providers unresolved, and newInstance builds from dependencies already
 * resolved.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

public final class UserRepository_Factory implements Factory {
  private final Provider frontendApiProvider;

  private final Provider networkCallExecutorProvider;

  /**
   * Supplies the dispatcher passed as the constructor's ioDispatcher argument.
   */
  private final Provider ioDispatcherProvider;

  public UserRepository_Factory(Provider frontendApiProvider,
      Provider networkCallExecutorProvider, Provider ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UserRepository get() {
    // Argument order API, executor, dispatcher matches the constructor; a provider bound to
    // another type fails with ClassCastException.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  public static UserRepository_Factory create(Provider frontendApiProvider,
      Provider networkCallExecutorProvider, Provider ioDispatcherProvider) {
    return new UserRepository_Factory(frontendApiProvider, networkCallExecutorProvider, ioDispatcherProvider);
  }

  public static UserRepository newInstance(FrontendApi frontendApi,
      RequestResult.NetworkCallExecutor networkCallExecutor, CoroutineDispatcher ioDispatcher) {
    return new UserRepository(frontendApi, networkCallExecutor, ioDispatcher);
  }
}
