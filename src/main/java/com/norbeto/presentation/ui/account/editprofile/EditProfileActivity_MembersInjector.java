/*
 * Sets the presenter and editProfileTracker fields on an EditProfileActivity that already exists,
 * taking one object from each held provider. The static inject methods let a caller assign either
 * field from a value it already has.
 */
package com.norbeto.presentation.ui.account.editprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<EditProfilePresenter> presenterProvider;

  private final Provider<EditProfileTracker> editProfileTrackerProvider;

  public EditProfileActivity_MembersInjector(Provider<EditProfilePresenter> presenterProvider,
      Provider<EditProfileTracker> editProfileTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.editProfileTrackerProvider = editProfileTrackerProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<EditProfilePresenter> presenterProvider,
      Provider<EditProfileTracker> editProfileTrackerProvider) {
    return new EditProfileActivity_MembersInjector(presenterProvider, editProfileTrackerProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // The presenter is assigned before the tracker, and both providers are asked again on every
    // injectMembers call.
    injectPresenter(instance, presenterProvider.get());
    injectEditProfileTracker(instance, editProfileTrackerProvider.get());
  }

  public static void injectPresenter(EditProfileActivity instance, EditProfilePresenter presenter) {
    // Direct field access means presenter cannot be private in EditProfileActivity.
    instance.presenter = presenter;
  }

  public static void injectEditProfileTracker(EditProfileActivity instance,
      EditProfileTracker editProfileTracker) {
    instance.editProfileTracker = editProfileTracker;
  }
}
