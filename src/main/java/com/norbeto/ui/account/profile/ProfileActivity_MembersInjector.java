/*
 * Fills the four injectable fields of a ProfileActivity: two inherited from the base menu
 * activity, set through BaseMenuActivity_MembersInjector, and two of its own, set through the
 * static inject methods below. injectMembers pulls one value from each provider per call, so
 * whether activities share instances depends on the providers passed to create.
 * DaggerProfileComponent also calls the static setters directly and supplies the values itself
 * rather than going through injectMembers.
 */
package com.norbeto.ui.account.profile;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<ProfileTracker> profileTrackerProvider;

  public ProfileActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<ProfileTracker> profileTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.profileTrackerProvider = profileTrackerProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<ProfileTracker> profileTrackerProvider) {
    return new ProfileActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, profileTrackerProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Base-class fields are set before the profile fields, and each get() runs at its own step, so
    // a provider that throws leaves the earlier fields set and the later ones unset.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectProfileTracker(instance, profileTrackerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package; null is not checked
   * here.
   */
  public static void injectPresenter(ProfileActivity instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProfileTracker(ProfileActivity instance, ProfileTracker profileTracker) {
    instance.profileTracker = profileTracker;
  }
}
