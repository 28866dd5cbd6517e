/*
 * Supplies the ProfilePresenter by passing a GetUser and an MvpErrorHandler from their providers
 * to ProfileModule. create captures the providers themselves, so their values are read only when
 * get() runs.
 */
package com.norbeto.ui.account.profile.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.ui.account.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfilePresenter$app_prodReleaseFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public ProfileModule_ProvideProfilePresenter$app_prodReleaseFactory(ProfileModule module,
      Provider<GetUser> getUserProvider, Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  /**
   * Both providers are resolved on every call, in argument order, before the module method runs.
   * With cached providers, the same GetUser and handler are passed each time.
   */
  @Override
  public ProfilePresenter get() {
    return provideProfilePresenter$app_prodRelease(module, getUserProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static ProfileModule_ProvideProfilePresenter$app_prodReleaseFactory create(
      ProfileModule module, Provider<GetUser> getUserProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new ProfileModule_ProvideProfilePresenter$app_prodReleaseFactory(module, getUserProvider, mvpErrorHandlerProvider);
  }

  /**
   * A null result from the module method throws NullPointerException rather than reaching the
   * caller.
   */
  public static ProfilePresenter provideProfilePresenter$app_prodRelease(ProfileModule instance,
      GetUser getUser, MvpErrorHandler mvpErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfilePresenter$app_prodRelease(getUser, mvpErrorHandler));
  }
}
