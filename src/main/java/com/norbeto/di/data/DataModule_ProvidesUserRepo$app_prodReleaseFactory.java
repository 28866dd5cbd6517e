/*
 * Produces a UserRepository by passing a FrontendApi from its provider to the DataModule's
 * providesUserRepo$app_prodRelease method whenever one is requested.
 */
package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesUserRepo$app_prodReleaseFactory implements Factory<UserRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  public DataModule_ProvidesUserRepo$app_prodReleaseFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public UserRepository get() {
    // The FrontendApi is resolved lazily here, on each call, and the module is invoked anew every
    // time because this class stores no repository.
    return providesUserRepo$app_prodRelease(module, frontendApiProvider.get());
  }

  public static DataModule_ProvidesUserRepo$app_prodReleaseFactory create(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    return new DataModule_ProvidesUserRepo$app_prodReleaseFactory(module, frontendApiProvider);
  }

  public static UserRepository providesUserRepo$app_prodRelease(DataModule instance,
      FrontendApi frontendApi) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException, so callers can
    // rely on a non-null UserRepository.
    return Preconditions.checkNotNullFromProvides(instance.providesUserRepo$app_prodRelease(frontendApi));
  }
}
