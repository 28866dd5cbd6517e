/*
 * Fills the injectable fields of a RedeemVoucherActivity from four providers. injectMembers sets
 * the two base-menu fields first, through BaseMenuActivity_MembersInjector, then the voucher
 * presenter and voucher tracker. The static inject helpers write straight into the activity's
 * fields, so those fields must stay visible to this package and must not be final.
 */
package com.norbeto.ui.account.subscription.redeemvoucher;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers only. Each injectMembers call asks every provider for a value, so whether two
 * activities share a presenter or tracker depends on how each provider caches.
 */
public final class RedeemVoucherActivity_MembersInjector implements MembersInjector<RedeemVoucherActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<RedeemVoucherPresenter> presenterProvider;

  private final Provider<RedeemVoucherTracker> redeemVoucherTrackerProvider;

  public RedeemVoucherActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<RedeemVoucherPresenter> presenterProvider,
      Provider<RedeemVoucherTracker> redeemVoucherTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.redeemVoucherTrackerProvider = redeemVoucherTrackerProvider;
  }

  public static MembersInjector<RedeemVoucherActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<RedeemVoucherPresenter> presenterProvider,
      Provider<RedeemVoucherTracker> redeemVoucherTrackerProvider) {
    return new RedeemVoucherActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, redeemVoucherTrackerProvider);
  }

  /**
   * Base-class fields are filled before this screen's own fields, so within this method the menu
   * presenter and menu tracker are in place before the voucher presenter is set.
   */
  @Override
  public void injectMembers(RedeemVoucherActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRedeemVoucherTracker(instance, redeemVoucherTrackerProvider.get());
  }

  /**
   * Static so a component that has already resolved a presenter can set this one field without
   * building an injector; DaggerRedeemVoucherComponent uses it that way.
   */
  public static void injectPresenter(RedeemVoucherActivity instance, RedeemVoucherPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRedeemVoucherTracker(RedeemVoucherActivity instance,
      RedeemVoucherTracker redeemVoucherTracker) {
    instance.redeemVoucherTracker = redeemVoucherTracker;
  }
}
