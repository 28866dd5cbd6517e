/*
 * Fills the presenter and changePasswordTracker fields of an existing ChangePasswordActivity by
 * pulling one object from each stored Provider. The static inject methods also let a caller set
 * either field directly with a value it already has.
 */
package com.norbeto.presentation.ui.account.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  private final Provider<ChangePasswordTracker> changePasswordTrackerProvider;

  public ChangePasswordActivity_MembersInjector(Provider<ChangePasswordPresenter> presenterProvider,
      Provider<ChangePasswordTracker> changePasswordTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.changePasswordTrackerProvider = changePasswordTrackerProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter> presenterProvider,
      Provider<ChangePasswordTracker> changePasswordTrackerProvider) {
    return new ChangePasswordActivity_MembersInjector(presenterProvider, changePasswordTrackerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Both providers are asked again on every call, so the providers' scoping decides whether
    // activities share a presenter or tracker. The presenter is set before the tracker.
    injectPresenter(instance, presenterProvider.get());
    injectChangePasswordTracker(instance, changePasswordTrackerProvider.get());
  }

  public static void injectPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter presenter) {
    // Writes the field directly, so presenter cannot be private in ChangePasswordActivity.
    instance.presenter = presenter;
  }

  public static void injectChangePasswordTracker(ChangePasswordActivity instance,
      ChangePasswordTracker changePasswordTracker) {
    instance.changePasswordTracker = changePasswordTracker;
  }
}
