/*
 * Dagger factory for AppointmentRepository that, on each get, pulls a FrontendApi, a
 * NetworkCallExecutor, a GetSelectedSubscription and a CoroutineDispatcher from four providers and
 * passes them to a new repository. create stores the providers without resolving any of them, so
 * resolution happens only when get is called; newInstance builds from values already in hand.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.usecases.GetSelectedSubscription;

import app.config.RequestResult;

public final class AppointmentRepository_Factory implements Factory {
  private final Provider frontendApiProvider;

  private final Provider networkCallExecutorProvider;

  /**
   * Supplies the GetSelectedSubscription use case, passed to the constructor as its third
   * argument.
   */
  private final Provider subscriptionProvider;

  private final Provider ioDispatcherProvider;

  public AppointmentRepository_Factory(Provider frontendApiProvider,
      Provider networkCallExecutorProvider, Provider subscriptionProvider,
      Provider ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AppointmentRepository get() {
    // Providers are read in constructor order; swapping two of them in create would surface here
    // as a ClassCastException.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get(), (GetSelectedSubscription) subscriptionProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  public static AppointmentRepository_Factory create(Provider frontendApiProvider,
      Provider networkCallExecutorProvider, Provider subscriptionProvider,
      Provider ioDispatcherProvider) {
    return new AppointmentRepository_Factory(frontendApiProvider, networkCallExecutorProvider, subscriptionProvider, ioDispatcherProvider);
  }

  public static AppointmentRepository newInstance(FrontendApi frontendApi,
      RequestResult.NetworkCallExecutor networkCallExecutor, GetSelectedSubscription subscription,
      CoroutineDispatcher ioDispatcher) {
    return new AppointmentRepository(frontendApi, networkCallExecutor, subscription, ioDispatcher);
  }
}
