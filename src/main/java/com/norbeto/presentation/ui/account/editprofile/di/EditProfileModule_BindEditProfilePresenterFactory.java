/*
 * Builds an EditProfilePresenter from a view, a GetUser use case and an EditUser use case by
 * passing them to EditProfileModule.bindEditProfilePresenter. The factory holds one provider per
 * dependency. get() draws all three in argument order and hands them to the static helper. That
 * helper lets the module pick the concrete presenter and guards against a null return.
 */
package com.norbeto.presentation.ui.account.editprofile.di;

import com.norbeto.data.usecases.EditUser;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.presentation.ui.account.editprofile.EditProfilePresenter;
import com.norbeto.presentation.ui.account.editprofile.EditProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_BindEditProfilePresenterFactory implements Factory<EditProfilePresenter> {
  private final EditProfileModule module;

  private final Provider<EditProfileView> viewProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<EditUser> editUserProvider;

  public EditProfileModule_BindEditProfilePresenterFactory(EditProfileModule module,
      Provider<EditProfileView> viewProvider, Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getUserProvider = getUserProvider;
    this.editUserProvider = editUserProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // The three providers are queried on every call, so each presenter may receive new dependency
    // instances unless the providers themselves return shared ones.
    return bindEditProfilePresenter(module, viewProvider.get(), getUserProvider.get(), editUserProvider.get());
  }

  public static EditProfileModule_BindEditProfilePresenterFactory create(EditProfileModule module,
      Provider<EditProfileView> viewProvider, Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider) {
    // create() only wraps the constructor and adds no checks or caching.
    return new EditProfileModule_BindEditProfilePresenterFactory(module, viewProvider, getUserProvider, editUserProvider);
  }

  public static EditProfilePresenter bindEditProfilePresenter(EditProfileModule instance,
      EditProfileView view, GetUser getUser, EditUser editUser) {
    // A null from the module throws a NullPointerException here, so callers never see a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.bindEditProfilePresenter(view, getUser, editUser));
  }
}
