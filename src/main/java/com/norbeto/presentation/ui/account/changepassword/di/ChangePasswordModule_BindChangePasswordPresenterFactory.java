/*
 * Supplies a ChangePasswordPresenter by passing a view and a ChangePassword use case, each drawn
 * from its provider, to the held ChangePasswordModule's bindChangePasswordPresenter method. Unlike
 * ChangePasswordPresenter_Factory, this path asks for no MvpErrorHandler, and only the view and
 * use case reach the module.
 */
package com.norbeto.presentation.ui.account.changepassword.di;

import com.norbeto.data.usecases.changepassword.ChangePassword;
import com.norbeto.presentation.ui.account.changepassword.ChangePasswordPresenter;
import com.norbeto.presentation.ui.account.changepassword.ChangePasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_BindChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordView> viewProvider;

  private final Provider<ChangePassword> changePasswordProvider;

  public ChangePasswordModule_BindChangePasswordPresenterFactory(ChangePasswordModule module,
      Provider<ChangePasswordView> viewProvider,
      Provider<ChangePassword> changePasswordProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.changePasswordProvider = changePasswordProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // The view provider is queried before the use case provider, and the module method is invoked
    // again on every call.
    return bindChangePasswordPresenter(module, viewProvider.get(), changePasswordProvider.get());
  }

  public static ChangePasswordModule_BindChangePasswordPresenterFactory create(
      ChangePasswordModule module, Provider<ChangePasswordView> viewProvider,
      Provider<ChangePassword> changePasswordProvider) {
    return new ChangePasswordModule_BindChangePasswordPresenterFactory(module, viewProvider, changePasswordProvider);
  }

  public static ChangePasswordPresenter bindChangePasswordPresenter(ChangePasswordModule instance,
      ChangePasswordView view, ChangePassword changePassword) {
    // Rejects a null result from the module with a NullPointerException, so consumers never
    // receive a null presenter through this factory.
    return Preconditions.checkNotNullFromProvides(instance.bindChangePasswordPresenter(view, changePassword));
  }
}
