/*
 * Yields an AuthRepository by giving the DataModule an AuthApi obtained from its provider, whereas
 * the other factories here take a FrontendApi or nothing.
 */
package com.norbeto.di.data;

import com.norbeto.data.api.AuthApi;
import com.norbeto.data.repositories.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesAuthRepo$app_prodReleaseFactory implements Factory<AuthRepository> {
  private final DataModule module;

  private final Provider<AuthApi> authApiProvider;

  public DataModule_ProvidesAuthRepo$app_prodReleaseFactory(DataModule module,
      Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthRepository get() {
    // A fresh AuthApi lookup and module call happen on each get(), and nothing is cached in this
    // class.
    return providesAuthRepo$app_prodRelease(module, authApiProvider.get());
  }

  public static DataModule_ProvidesAuthRepo$app_prodReleaseFactory create(DataModule module,
      Provider<AuthApi> authApiProvider) {
    return new DataModule_ProvidesAuthRepo$app_prodReleaseFactory(module, authApiProvider);
  }

  public static AuthRepository providesAuthRepo$app_prodRelease(DataModule instance,
      AuthApi authApi) {
    // Throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthRepo$app_prodRelease(authApi));
  }
}
