/*
 * Produces EditUser through the screen module from a UserRepository provider, rejecting a null
 * result.
 */
package com.norbeto.ui.account.editnotificationsettings.di;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.EditUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditNotificationSettingsModule_ProvideEditUser$app_prodReleaseFactory implements Factory<EditUser> {
  private final EditNotificationSettingsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public EditNotificationSettingsModule_ProvideEditUser$app_prodReleaseFactory(
      EditNotificationSettingsModule module, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EditUser get() {
    // The repository is fetched on each call; in the component this factory sits behind
    // DoubleCheck, so it runs at most once there.
    return provideEditUser$app_prodRelease(module, userRepositoryProvider.get());
  }

  public static EditNotificationSettingsModule_ProvideEditUser$app_prodReleaseFactory create(
      EditNotificationSettingsModule module, Provider<UserRepository> userRepositoryProvider) {
    // No provider is read at creation, so the repository provider can defer its own lookup until
    // first use.
    return new EditNotificationSettingsModule_ProvideEditUser$app_prodReleaseFactory(module, userRepositoryProvider);
  }

  public static EditUser provideEditUser$app_prodRelease(EditNotificationSettingsModule instance,
      UserRepository userRepository) {
    // Throws NullPointerException when the module returns null, instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditUser$app_prodRelease(userRepository));
  }
}
