package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

/**
 * Builds a new VoucherRepository on every get(), reading both sources each time. No dispatcher is
 * passed.
 */
public final class VoucherRepository_Factory implements d_2 {
  private final a_2 frontendApiProvider;

  private final a_2 networkCallExecutorProvider;

  public VoucherRepository_Factory(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
  }

  @Override
  public VoucherRepository get() {
    // Both sources share one declared type, so swapped arguments compile and then throw
    // ClassCastException here.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.Executor) networkCallExecutorProvider.get());
  }

  public static VoucherRepository_Factory create(a_2 frontendApiProvider,
      a_2 networkCallExecutorProvider) {
    return new VoucherRepository_Factory(frontendApiProvider, networkCallExecutorProvider);
  }

  public static VoucherRepository newInstance(FrontendApi frontendApi,
      RequestResult.Executor networkCallExecutor) {
    return new VoucherRepository(frontendApi, networkCallExecutor);
  }
}
