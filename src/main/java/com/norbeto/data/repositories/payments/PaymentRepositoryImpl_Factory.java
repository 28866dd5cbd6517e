/*
 * Builds PaymentRepositoryImpl for injection from a frontend API and a network call executor; the
 * factory stores two providers, and get reads each once, in that order, before calling
 * newInstance.
 */
package com.norbeto.data.repositories.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<FrontendApi> frontendApiProvider;

  private final Provider<RequestResult.NetworkCallExecutor> networkCallExecutorProvider;

  public PaymentRepositoryImpl_Factory(Provider<FrontendApi> frontendApiProvider,
      Provider<RequestResult.NetworkCallExecutor> networkCallExecutorProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // A new repository results on each call; whether its API and executor are shared across calls
    // depends only on how the providers are bound.
    return newInstance(frontendApiProvider.get(), networkCallExecutorProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(
      Provider<FrontendApi> frontendApiProvider,
      Provider<RequestResult.NetworkCallExecutor> networkCallExecutorProvider) {
    return new PaymentRepositoryImpl_Factory(frontendApiProvider, networkCallExecutorProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static PaymentRepositoryImpl newInstance(FrontendApi frontendApi,
      RequestResult.NetworkCallExecutor networkCallExecutor) {
    return new PaymentRepositoryImpl(frontendApi, networkCallExecutor);
  }
}
