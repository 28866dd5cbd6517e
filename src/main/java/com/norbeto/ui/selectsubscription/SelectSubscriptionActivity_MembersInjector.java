/*
 * Fills the four injectable fields of a SelectSubscriptionActivity from Providers given at
 * construction: first the menu presenter and tracker handled by BaseMenuActivity_MembersInjector,
 * then the activity's own presenter and tracker. injectMembers calls get once on every provider
 * per call, so whether instances are shared depends only on how those providers behave. The static
 * inject methods let a component write single fields directly with values it already holds.
 */
package com.norbeto.ui.selectsubscription;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSubscriptionActivity_MembersInjector implements MembersInjector<SelectSubscriptionActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<SelectSubscriptionPresenter> presenterProvider;

  private final Provider<SelectSubscriptionTracker> trackerProvider;

  public SelectSubscriptionActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<SelectSubscriptionPresenter> presenterProvider,
      Provider<SelectSubscriptionTracker> trackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SelectSubscriptionActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<SelectSubscriptionPresenter> presenterProvider,
      Provider<SelectSubscriptionTracker> trackerProvider) {
    return new SelectSubscriptionActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, trackerProvider);
  }

  /**
   * Base menu fields are written first through BaseMenuActivity_MembersInjector's static methods,
   * because this injector holds only providers and no injector for the parent type.
   */
  @Override
  public void injectMembers(SelectSubscriptionActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Assigns the presenter field with exactly the value passed, whether the caller took it from a
   * cached provider or built it fresh.
   */
  public static void injectPresenter(SelectSubscriptionActivity instance,
      SelectSubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment for the tracker field.
   */
  public static void injectTracker(SelectSubscriptionActivity instance,
      SelectSubscriptionTracker tracker) {
    instance.tracker = tracker;
  }
}
