/*
 * Supplies EditUser by handing the UserRepository from its provider to EditProfileModule. get()
 * reads the repository anew on each call and passes it to the static method, which throws
 * NullPointerException if the module returns null. In DaggerEditProfileComponent the repository
 * provider reads from ApplicationComponent, and this factory sits behind DoubleCheck, so EditUser
 * is made once per component.
 */
package com.norbeto.ui.account.editprofile.di;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.EditUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvideEditUser$app_prodReleaseFactory implements Factory<EditUser> {
  private final EditProfileModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public EditProfileModule_ProvideEditUser$app_prodReleaseFactory(EditProfileModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EditUser get() {
    return provideEditUser$app_prodRelease(module, userRepositoryProvider.get());
  }

  public static EditProfileModule_ProvideEditUser$app_prodReleaseFactory create(
      EditProfileModule module, Provider<UserRepository> userRepositoryProvider) {
    return new EditProfileModule_ProvideEditUser$app_prodReleaseFactory(module, userRepositoryProvider);
  }

  public static EditUser provideEditUser$app_prodRelease(EditProfileModule instance,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditUser$app_prodRelease(userRepository));
  }
}
