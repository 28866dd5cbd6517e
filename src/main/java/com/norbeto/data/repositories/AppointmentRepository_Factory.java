package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import Q9.G_2;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.usecases.GetSelectedSubscription;

import app.config.RequestResult;

/**
 * Builds a new AppointmentRepository on every get(), reading all four sources each time.
 */
public final class AppointmentRepository_Factory implements d_2 {
  private final a_2 frontendApiProvider;

  private final a_2 networkCallExecutorProvider;

  /**
   * Despite its name, this source's value is cast to GetSelectedSubscription.
   */
  private final a_2 subscriptionProvider;

  private final a_2 ioDispatcherProvider;

  public AppointmentRepository_Factory(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider, a_2 subscriptionProvider,
      a_2 ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AppointmentRepository get() {
    // The casts must follow newInstance's parameter order. All sources share one type, so a swap
    // surfaces only here at runtime.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.Executor) networkCallExecutorProvider.get(), (GetSelectedSubscription) subscriptionProvider.get(), (G_2) ioDispatcherProvider.get());
  }

  public static AppointmentRepository_Factory create(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider, a_2 subscriptionProvider,
      a_2 ioDispatcherProvider) {
    return new AppointmentRepository_Factory(frontendApiProvider, networkCallExecutorProvider, subscriptionProvider, ioDispatcherProvider);
  }

  public static AppointmentRepository newInstance(FrontendApi frontendApi,
      RequestResult.Executor networkCallExecutor, GetSelectedSubscription subscription,
      G_2 ioDispatcher) {
    return new AppointmentRepository(frontendApi, networkCallExecutor, subscription, ioDispatcher);
  }
}
