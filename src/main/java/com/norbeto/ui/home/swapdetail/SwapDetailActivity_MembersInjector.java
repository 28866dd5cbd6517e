/*
 * Fills the injected fields of an already constructed SwapDetailActivity. Two of these fields
 * belong to its base menu activity and two to the activity itself. injectMembers resolves each
 * provider and writes the base fields through BaseMenuActivity_MembersInjector before the
 * activity's own presenter and tracker. The static inject methods let a caller set one field with
 * a value it already holds.
 */
package com.norbeto.ui.home.swapdetail;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwapDetailActivity_MembersInjector implements MembersInjector<SwapDetailActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<SwapDetailsPresenter> presenterProvider;

  private final Provider<SwapDetailTracker> swapDetailTrackerProvider;

  public SwapDetailActivity_MembersInjector(Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<SwapDetailsPresenter> presenterProvider,
      Provider<SwapDetailTracker> swapDetailTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.swapDetailTrackerProvider = swapDetailTrackerProvider;
  }

  public static MembersInjector<SwapDetailActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<SwapDetailsPresenter> presenterProvider,
      Provider<SwapDetailTracker> swapDetailTrackerProvider) {
    return new SwapDetailActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, swapDetailTrackerProvider);
  }

  /**
   * Base-class fields are set before subclass fields, following the class hierarchy. Each provider
   * is called once per injection, so two activities get separate presenters and trackers unless a
   * provider is scoped.
   */
  @Override
  public void injectMembers(SwapDetailActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSwapDetailTracker(instance, swapDetailTrackerProvider.get());
  }

  /**
   * Assigns straight to the field, so the field must stay visible to this package. There is no
   * null check, so a null presenter is stored as is.
   */
  public static void injectPresenter(SwapDetailActivity instance, SwapDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment as injectPresenter, with no null check on the tracker.
   */
  public static void injectSwapDetailTracker(SwapDetailActivity instance,
      SwapDetailTracker swapDetailTracker) {
    instance.swapDetailTracker = swapDetailTracker;
  }
}
