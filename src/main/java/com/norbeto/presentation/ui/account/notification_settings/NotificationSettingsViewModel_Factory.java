/*
 * Constructs NotificationSettingsViewModel from a GetUser and an EditUser use case. get() resolves
 * both from their providers and hands them to newInstance. newInstance calls the constructor
 * directly, so each get() yields a separate view model.
 */
package com.norbeto.presentation.ui.account.notification_settings;

import com.norbeto.data.usecases.EditUser;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<GetUser> getUserProvider;

  private final Provider<EditUser> editUserProvider;

  public NotificationSettingsViewModel_Factory(Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider) {
    this.getUserProvider = getUserProvider;
    this.editUserProvider = editUserProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // GetUser is resolved before EditUser, matching the constructor's parameter order.
    return newInstance(getUserProvider.get(), editUserProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider) {
    return new NotificationSettingsViewModel_Factory(getUserProvider, editUserProvider);
  }

  public static NotificationSettingsViewModel newInstance(GetUser getUser, EditUser editUser) {
    // A constructor result cannot be null, so no precondition check is applied.
    return new NotificationSettingsViewModel(getUser, editUser);
  }
}
