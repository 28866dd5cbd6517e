/*
 * Fills the presenter and chooseStoreTimeBlockTracker fields of an existing
 * ChooseStoreTimeBlockActivity. injectMembers reads one value from each provider and writes it
 * through the static setters. Those setters assign the fields directly, so the fields must stay
 * non-private and visible from this package.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseStoreTimeBlockActivity_MembersInjector implements MembersInjector<ChooseStoreTimeBlockActivity> {
  private final Provider<ChooseStoreTimeBlockPresenter> presenterProvider;

  private final Provider<ChooseStoreTimeBlockTracker> chooseStoreTimeBlockTrackerProvider;

  public ChooseStoreTimeBlockActivity_MembersInjector(
      Provider<ChooseStoreTimeBlockPresenter> presenterProvider,
      Provider<ChooseStoreTimeBlockTracker> chooseStoreTimeBlockTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.chooseStoreTimeBlockTrackerProvider = chooseStoreTimeBlockTrackerProvider;
  }

  public static MembersInjector<ChooseStoreTimeBlockActivity> create(
      Provider<ChooseStoreTimeBlockPresenter> presenterProvider,
      Provider<ChooseStoreTimeBlockTracker> chooseStoreTimeBlockTrackerProvider) {
    return new ChooseStoreTimeBlockActivity_MembersInjector(presenterProvider, chooseStoreTimeBlockTrackerProvider);
  }

  @Override
  public void injectMembers(ChooseStoreTimeBlockActivity instance) {
    // The presenter is set before the tracker, and both are fetched at injection time. The
    // activity must therefore be injected before any code that reads either field runs.
    injectPresenter(instance, presenterProvider.get());
    injectChooseStoreTimeBlockTracker(instance, chooseStoreTimeBlockTrackerProvider.get());
  }

  public static void injectPresenter(ChooseStoreTimeBlockActivity instance,
      ChooseStoreTimeBlockPresenter presenter) {
    // Plain field write with no null check, so a null from the provider leaves the field null.
    instance.presenter = presenter;
  }

  public static void injectChooseStoreTimeBlockTracker(ChooseStoreTimeBlockActivity instance,
      ChooseStoreTimeBlockTracker chooseStoreTimeBlockTracker) {
    instance.chooseStoreTimeBlockTracker = chooseStoreTimeBlockTracker;
  }
}
