/*
 * Dagger factory that builds a new VoucherRepository on each get from a FrontendApi and a
 * NetworkCallExecutor taken from their providers at that moment. create stores the two providers
 * unresolved, and newInstance builds from values already resolved.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.api.FrontendApi;

import app.config.RequestResult;

public final class VoucherRepository_Factory implements Factory {
  private final Provider frontendApiProvider;

  private final Provider networkCallExecutorProvider;

  public VoucherRepository_Factory(Provider frontendApiProvider,
      Provider networkCallExecutorProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
  }

  @Override
  public VoucherRepository get() {
    // API first, then executor, matching the constructor; a wrongly bound provider fails with
    // ClassCastException.
    return newInstance((FrontendApi) frontendApiProvider.get(), (RequestResult.NetworkCallExecutor) networkCallExecutorProvider.get());
  }

  public static VoucherRepository_Factory create(Provider frontendApiProvider,
      Provider networkCallExecutorProvider) {
    return new VoucherRepository_Factory(frontendApiProvider, networkCallExecutorProvider);
  }

  public static VoucherRepository newInstance(FrontendApi frontendApi,
      RequestResult.NetworkCallExecutor networkCallExecutor) {
    return new VoucherRepository(frontendApi, networkCallExecutor);
  }
}
