/*
 * Builds a ChangePasswordPresenter from the module by combining a ChangePassword use case and an
 * MvpErrorHandler drawn from two providers. Both dependencies are requested inside get() before
 * the module method runs, so a failure in either provider stops presenter creation. The static
 * method performs the module call and the null check, and it can be used without the factory.
 */
package com.norbeto.ui.account.changepassword.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.changepassword.ChangePassword;
import com.norbeto.ui.account.changepassword.ChangePasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvidesChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final ChangePasswordModule module;

  private final Provider<ChangePassword> changePasswordProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public ChangePasswordModule_ProvidesChangePasswordPresenterFactory(
      ChangePasswordModule module, Provider<ChangePassword> changePasswordProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.changePasswordProvider = changePasswordProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Arguments are evaluated left to right, so changePasswordProvider is asked before
    // mvpErrorHandlerProvider; each get() requests both again.
    return providesChangePasswordPresenter(module, changePasswordProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static ChangePasswordModule_ProvidesChangePasswordPresenterFactory create(
      ChangePasswordModule module, Provider<ChangePassword> changePasswordProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new ChangePasswordModule_ProvidesChangePasswordPresenterFactory(module, changePasswordProvider, mvpErrorHandlerProvider);
  }

  public static ChangePasswordPresenter providesChangePasswordPresenter(ChangePasswordModule instance,
      ChangePassword changePassword, MvpErrorHandler mvpErrorHandler) {
    // A null presenter from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesChangePasswordPresenter(changePassword, mvpErrorHandler));
  }
}
