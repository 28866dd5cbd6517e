/*
 * Supplies the ChangePassword use case by calling ChangePasswordModule's provider method with an
 * AuthRepository taken from authRepositoryProvider at request time. The module instance is fixed
 * at construction, while the repository is requested anew on each get().
 */
package com.norbeto.ui.account.changepassword.di;

import com.norbeto.data.repositories.AuthRepository;
import com.norbeto.data.usecases.changepassword.ChangePassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvideChangePassword$app_prodReleaseFactory implements Factory<ChangePassword> {
  private final ChangePasswordModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ChangePasswordModule_ProvideChangePassword$app_prodReleaseFactory(
      ChangePasswordModule module, Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChangePassword get() {
    // If authRepositoryProvider fails, its exception propagates before the module method is
    // called.
    return provideChangePassword$app_prodRelease(module, authRepositoryProvider.get());
  }

  public static ChangePasswordModule_ProvideChangePassword$app_prodReleaseFactory create(
      ChangePasswordModule module, Provider<AuthRepository> authRepositoryProvider) {
    return new ChangePasswordModule_ProvideChangePassword$app_prodReleaseFactory(module, authRepositoryProvider);
  }

  public static ChangePassword provideChangePassword$app_prodRelease(ChangePasswordModule instance,
      AuthRepository authRepository) {
    // A null returned by the module method fails here with NullPointerException, so consumers of
    // this factory never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideChangePassword$app_prodRelease(authRepository));
  }
}
