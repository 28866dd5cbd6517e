/*
 * Turns EditProfileModule's presenter method into a Factory. It holds the module plus providers
 * for GetUser, EditUser and MvpErrorHandler, and each get() pulls all three from them before
 * asking the module for an EditProfilePresenter. The static provide method checks the result, so a
 * module returning null fails with NullPointerException instead of injecting null.
 * DaggerEditProfileComponent wraps this factory in DoubleCheck, so there get() runs only once per
 * component.
 */
package com.norbeto.ui.account.editprofile.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.EditUser;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.ui.account.editprofile.EditProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvideEditProfilePresenter$app_prodReleaseFactory implements Factory<EditProfilePresenter> {
  private final EditProfileModule module;

  private final Provider<GetUser> getUserProvider;

  private final Provider<EditUser> editUserProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public EditProfileModule_ProvideEditProfilePresenter$app_prodReleaseFactory(
      EditProfileModule module, Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider, Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.editUserProvider = editUserProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Dependencies are resolved in argument order: GetUser, EditUser, MvpErrorHandler. With the
    // component's cached providers, these calls return the shared instances.
    return provideEditProfilePresenter$app_prodRelease(module, getUserProvider.get(), editUserProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static EditProfileModule_ProvideEditProfilePresenter$app_prodReleaseFactory create(
      EditProfileModule module, Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider, Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new EditProfileModule_ProvideEditProfilePresenter$app_prodReleaseFactory(module, getUserProvider, editUserProvider, mvpErrorHandlerProvider);
  }

  public static EditProfilePresenter provideEditProfilePresenter$app_prodRelease(
      EditProfileModule instance, GetUser getUser, EditUser editUser,
      MvpErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfilePresenter$app_prodRelease(getUser, editUser, errorHandler));
  }
}
