/*
 * Dagger factory that builds a SubscriptionRepository from a FrontendApi, a NetworkCallExecutor, a
 * SharedPreferenceRepository and a CoroutineDispatcher, each fetched from its provider when get
 * runs, giving a new repository on every call. create stores the four providers unresolved, and
 * newInstance builds from dependencies already in hand.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

public final class SubscriptionRepository_Factory implements Factory {
  private final Provider frontendApiProvider;

  private final Provider networkCallExecutorProvider;

  /**
   * Supplies the SharedPreferenceRepository, passed third to the constructor; its own factory
   * wraps SharedPreferences from another provider.
   */
  private final Provider sharedPreferenceRepositoryProvider;

  private final Provider ioDispatcherProvider;

  public SubscriptionRepository_Factory(Provider frontendApiProvider,
      Provider networkCallExecutorProvider,
      Provider sharedPreferenceRepositoryProvider, Provider ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Providers are read left to right in constructor order; a wrongly bound one fails with
    // ClassCastException once those before it have been resolved.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get(), (SharedPreferenceRepository) sharedPreferenceRepositoryProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  public static SubscriptionRepository_Factory create(Provider frontendApiProvider,
      Provider networkCallExecutorProvider,
      Provider sharedPreferenceRepositoryProvider, Provider ioDispatcherProvider) {
    return new SubscriptionRepository_Factory(frontendApiProvider, networkCallExecutorProvider, sharedPreferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static SubscriptionRepository newInstance(FrontendApi frontendApi,
      RequestResult.NetworkCallExecutor networkCallExecutor,
      SharedPreferenceRepository sharedPreferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new SubscriptionRepository(frontendApi, networkCallExecutor, sharedPreferenceRepository, ioDispatcher);
  }
}
