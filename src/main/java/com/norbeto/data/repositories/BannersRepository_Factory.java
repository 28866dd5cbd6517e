/*
 * Dagger factory that assembles a BannersRepository from a FrontendApi, a NetworkCallExecutor, a
 * GetSelectedSubscription and a CoroutineDispatcher, fetching each from its provider anew on every
 * get. Nothing is resolved when create stores the providers; newInstance skips the providers
 * entirely and takes the dependencies directly.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.usecases.GetSelectedSubscription;

import app.config.RequestResult;

public final class BannersRepository_Factory implements Factory {
  private final Provider frontendApiProvider;

  private final Provider networkCallExecutorProvider;

  private final Provider getSelectedSubscriptionProvider;

  /**
   * Supplies the dispatcher passed as the constructor's ioDispatcher argument; the factory accepts
   * whatever dispatcher the provider yields.
   */
  private final Provider ioDispatcherProvider;

  public BannersRepository_Factory(Provider frontendApiProvider,
      Provider networkCallExecutorProvider,
      Provider getSelectedSubscriptionProvider, Provider ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BannersRepository get() {
    // Each call yields a new BannersRepository; the casts match the constructor's parameter types
    // and fail with ClassCastException if a provider is bound wrongly.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get(), (GetSelectedSubscription) getSelectedSubscriptionProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  public static BannersRepository_Factory create(Provider frontendApiProvider,
      Provider networkCallExecutorProvider,
      Provider getSelectedSubscriptionProvider, Provider ioDispatcherProvider) {
    return new BannersRepository_Factory(frontendApiProvider, networkCallExecutorProvider, getSelectedSubscriptionProvider, ioDispatcherProvider);
  }

  public static BannersRepository newInstance(FrontendApi frontendApi,
      RequestResult.NetworkCallExecutor networkCallExecutor, GetSelectedSubscription getSelectedSubscription,
      CoroutineDispatcher ioDispatcher) {
    return new BannersRepository(frontendApi, networkCallExecutor, getSelectedSubscription, ioDispatcher);
  }
}
