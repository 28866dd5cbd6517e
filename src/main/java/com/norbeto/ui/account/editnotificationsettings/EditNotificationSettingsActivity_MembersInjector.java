/*
 * Fills the dependency fields of an EditNotificationSettingsActivity from four Dagger providers.
 * injectMembers first hands the menu presenter and menu tracker to the base-menu injector, then
 * sets this screen's own presenter and tracker through the static inject helpers. The component
 * also calls those static helpers directly, without building this class.
 */
package com.norbeto.ui.account.editnotificationsettings;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * dagger.MembersInjector for {@link EditNotificationSettingsActivity}.
 */
public final class EditNotificationSettingsActivity_MembersInjector implements MembersInjector<EditNotificationSettingsActivity> {
  /**
   * Each provider is queried once per injectMembers call; whether it returns a shared or a fresh
   * object depends on how the caller built that provider.
   */
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<EditNotificationSettingsPresenter> presenterProvider;

  private final Provider<EditNotificationTracker> editNotificationTrackerProvider;

  public EditNotificationSettingsActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<EditNotificationSettingsPresenter> presenterProvider,
      Provider<EditNotificationTracker> editNotificationTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.editNotificationTrackerProvider = editNotificationTrackerProvider;
  }

  public static MembersInjector<EditNotificationSettingsActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<EditNotificationSettingsPresenter> presenterProvider,
      Provider<EditNotificationTracker> editNotificationTrackerProvider) {
    return new EditNotificationSettingsActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, editNotificationTrackerProvider);
  }

  @Override
  public void injectMembers(EditNotificationSettingsActivity instance) {
    // Base-class members are injected before the subclass's own fields, the same order the
    // component follows.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEditNotificationTracker(instance, editNotificationTrackerProvider.get());
  }

  public static void injectPresenter(EditNotificationSettingsActivity instance,
      EditNotificationSettingsPresenter presenter) {
    // A plain field assignment, so presenter must be visible from this package; no null check is
    // made here.
    instance.presenter = presenter;
  }

  public static void injectEditNotificationTracker(EditNotificationSettingsActivity instance,
      EditNotificationTracker editNotificationTracker) {
    // Overwrites any tracker already set, so injecting twice leaves the second value in place.
    instance.editNotificationTracker = editNotificationTracker;
  }
}
