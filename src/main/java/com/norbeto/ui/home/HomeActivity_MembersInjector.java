/*
 * Fills the dependency fields of a HomeActivity from five providers: two fields declared by the
 * base menu activity and three of its own. injectMembers asks each provider for a value at call
 * time, in a fixed order, and passes it to a setter. The static setters assign fields directly, so
 * a component that already holds the values can call them without any providers, as
 * DaggerHomeComponent does.
 */
package com.norbeto.ui.home;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;
import com.norbeto.ui.selectsubscription.bottomsheet.SelectSubscriptionBottomSheetTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<HomeTracker> homeTrackerProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<SelectSubscriptionBottomSheetTracker>
      selectSubscriptionBottomSheetTrackerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs,
   * and a provider that fails only fails then.
   */
  public HomeActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<HomeTracker> homeTrackerProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<SelectSubscriptionBottomSheetTracker> selectSubscriptionBottomSheetTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.homeTrackerProvider = homeTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.selectSubscriptionBottomSheetTrackerProvider =
        selectSubscriptionBottomSheetTrackerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<HomeTracker> homeTrackerProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<SelectSubscriptionBottomSheetTracker> selectSubscriptionBottomSheetTrackerProvider) {
    return new HomeActivity_MembersInjector(
        baseMenuPresenterProvider,
        baseMenuTrackerProvider,
        homeTrackerProvider,
        presenterProvider,
        selectSubscriptionBottomSheetTrackerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The base menu fields are set first, through the base class's own helpers, before the
    // home-specific ones. Each get() runs once per injectMembers call, so whether two injections
    // share an object depends on the provider.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(
        instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(
        instance, baseMenuTrackerProvider.get());
    injectHomeTracker(instance, homeTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSelectSubscriptionBottomSheetTracker(
        instance, selectSubscriptionBottomSheetTrackerProvider.get());
  }

  /**
   * Writes the field directly, so homeTracker, presenter and selectSubscriptionBottomSheetTracker
   * in HomeActivity must be visible to this package. A null argument is stored as is.
   */
  public static void injectHomeTracker(HomeActivity instance, HomeTracker homeTracker) {
    instance.homeTracker = homeTracker;
  }

  public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSelectSubscriptionBottomSheetTracker(
      HomeActivity instance,
      SelectSubscriptionBottomSheetTracker selectSubscriptionBottomSheetTracker) {
    instance.selectSubscriptionBottomSheetTracker = selectSubscriptionBottomSheetTracker;
  }
}
