package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import Q9.G_2;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

/**
 * Builds a new InvoiceRepository on every get(), reading all three sources each time.
 */
public final class InvoiceRepository_Factory implements d_2 {
  private final a_2 frontendApiProvider;

  private final a_2 networkCallExecutorProvider;

  private final a_2 ioDispatcherProvider;

  public InvoiceRepository_Factory(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider, a_2 ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InvoiceRepository get() {
    // The casts must follow newInstance's parameter order. Every source has the same declared
    // type, so a swap fails here only at runtime.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.Executor) networkCallExecutorProvider.get(), (G_2) ioDispatcherProvider.get());
  }

  public static InvoiceRepository_Factory create(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider, a_2 ioDispatcherProvider) {
    return new InvoiceRepository_Factory(frontendApiProvider, networkCallExecutorProvider, ioDispatcherProvider);
  }

  public static InvoiceRepository newInstance(FrontendApi frontendApi,
      RequestResult.Executor networkCallExecutor, G_2 ioDispatcher) {
    return new InvoiceRepository(frontendApi, networkCallExecutor, ioDispatcher);
  }
}
