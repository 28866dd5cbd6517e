/*
 * Fills the four injected fields of an EditProfileActivity from providers it holds since
 * construction. injectMembers sets the two base menu fields through
 * BaseMenuActivity_MembersInjector before this screen's presenter and tracker, so the base class
 * state is in place first. The static inject methods write the fields directly.
 * DaggerEditProfileComponent calls them on their own and does not use this class's providers.
 */
package com.norbeto.ui.account.editprofile;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<EditProfilePresenter> presenterProvider;

  private final Provider<EditProfileTracker> editProfileTrackerProvider;

  public EditProfileActivity_MembersInjector(Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<EditProfilePresenter> presenterProvider,
      Provider<EditProfileTracker> editProfileTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.editProfileTrackerProvider = editProfileTrackerProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<EditProfilePresenter> presenterProvider,
      Provider<EditProfileTracker> editProfileTrackerProvider) {
    return new EditProfileActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, editProfileTrackerProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // Each get() runs at injection time. Whether the activity receives a shared object or a fresh
    // one is decided by the provider passed in, not here.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEditProfileTracker(instance, editProfileTrackerProvider.get());
  }

  /**
   * Assigns the field directly, so presenter in EditProfileActivity has to stay visible to this
   * package for this to compile.
   */
  public static void injectPresenter(EditProfileActivity instance,
      EditProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEditProfileTracker(EditProfileActivity instance,
      EditProfileTracker editProfileTracker) {
    instance.editProfileTracker = editProfileTracker;
  }
}
