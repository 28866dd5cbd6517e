/*
 * Fills the injected fields of a ChangePasswordActivity. The base menu presenter and tracker go
 * through BaseMenuActivity_MembersInjector, then the activity's own presenter and tracker go
 * through the static setters here. The constructor and create() only keep the four providers;
 * values are drawn when injectMembers runs.
 */
package com.norbeto.ui.account.changepassword;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<ChangePasswordPresenter> presenterProvider;

  private final Provider<ChangePasswordTracker> changePasswordTrackerProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<ChangePasswordPresenter> presenterProvider,
      Provider<ChangePasswordTracker> changePasswordTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.changePasswordTrackerProvider = changePasswordTrackerProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<ChangePasswordPresenter> presenterProvider,
      Provider<ChangePasswordTracker> changePasswordTrackerProvider) {
    return new ChangePasswordActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, changePasswordTrackerProvider);
  }

  /**
   * Base menu fields come first. Each call draws a value from every provider, so the providers'
   * own scoping decides whether instances are shared between activities.
   */
  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectChangePasswordTracker(instance, changePasswordTrackerProvider.get());
  }

  /**
   * Assigns straight to the field, which therefore cannot be private in ChangePasswordActivity; a
   * null presenter is stored as is.
   */
  public static void injectPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment as injectPresenter, usable on its own for an activity that already
   * exists.
   */
  public static void injectChangePasswordTracker(ChangePasswordActivity instance,
      ChangePasswordTracker changePasswordTracker) {
    instance.changePasswordTracker = changePasswordTracker;
  }
}
