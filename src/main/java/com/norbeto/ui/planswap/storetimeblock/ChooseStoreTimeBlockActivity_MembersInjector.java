/*
 * Fills the injectable fields of a ChooseStoreTimeBlockActivity from four providers. injectMembers
 * first hands the base-menu presenter and tracker to BaseMenuActivity_MembersInjector, which sets
 * the fields the activity inherits, then sets the activity's own presenter and tracker through the
 * static helpers below. Those helpers write the fields directly, so the fields must stay
 * non-private and visible from this package, or this class no longer compiles.
 */
package com.norbeto.ui.planswap.storetimeblock;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseStoreTimeBlockActivity_MembersInjector implements MembersInjector<ChooseStoreTimeBlockActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<ChooseStoreTimeBlockPresenter> presenterProvider;

  private final Provider<ChooseStoreTimeBlockTracker> chooseStoreTimeBlockTrackerProvider;

  /**
   * Holds providers, not instances, so each injectMembers call asks every provider afresh.
   */
  public ChooseStoreTimeBlockActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<ChooseStoreTimeBlockPresenter> presenterProvider,
      Provider<ChooseStoreTimeBlockTracker> chooseStoreTimeBlockTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.chooseStoreTimeBlockTrackerProvider = chooseStoreTimeBlockTrackerProvider;
  }

  public static MembersInjector<ChooseStoreTimeBlockActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<ChooseStoreTimeBlockPresenter> presenterProvider,
      Provider<ChooseStoreTimeBlockTracker> chooseStoreTimeBlockTrackerProvider) {
    return new ChooseStoreTimeBlockActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, chooseStoreTimeBlockTrackerProvider);
  }

  @Override
  public void injectMembers(ChooseStoreTimeBlockActivity instance) {
    // Inherited fields are set before the subclass fields, so the menu presenter and tracker are
    // already in place when the activity's own presenter and tracker are assigned.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectChooseStoreTimeBlockTracker(instance, chooseStoreTimeBlockTrackerProvider.get());
  }

  /**
   * Plain field assignment with no null check; whatever the provider returned, including null, is
   * stored.
   */
  public static void injectPresenter(ChooseStoreTimeBlockActivity instance,
      ChooseStoreTimeBlockPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write for the tracker; calling it again on the same activity replaces the earlier
   * value.
   */
  public static void injectChooseStoreTimeBlockTracker(ChooseStoreTimeBlockActivity instance,
      ChooseStoreTimeBlockTracker chooseStoreTimeBlockTracker) {
    instance.chooseStoreTimeBlockTracker = chooseStoreTimeBlockTracker;
  }
}
