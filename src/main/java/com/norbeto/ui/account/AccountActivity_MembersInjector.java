/*
 * Fills the injected fields of an AccountActivity from five providers: two fields declared on the
 * base menu activity and three on AccountActivity itself. injectMembers() pulls one value from
 * each provider and hands it to a static setter. The base-class setters live in
 * BaseMenuActivity_MembersInjector, while the static inject methods here assign the subclass
 * fields directly. Each static setter can also be called on its own without building an injector.
 */
package com.norbeto.ui.account;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;
import com.norbeto.ui.selectsubscription.bottomsheet.SelectSubscriptionBottomSheetTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<AccountPresenter> presenterProvider;

  private final Provider<AccountTracker> accountTrackerProvider;

  private final Provider<SelectSubscriptionBottomSheetTracker> selectSubscriptionBottomSheetTrackerProvider;

  public AccountActivity_MembersInjector(Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<AccountPresenter> presenterProvider, Provider<AccountTracker> accountTrackerProvider,
      Provider<SelectSubscriptionBottomSheetTracker> selectSubscriptionBottomSheetTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.accountTrackerProvider = accountTrackerProvider;
    this.selectSubscriptionBottomSheetTrackerProvider = selectSubscriptionBottomSheetTrackerProvider;
  }

  /**
   * Only stores the five providers; no value is requested until injectMembers runs.
   */
  public static MembersInjector<AccountActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<AccountPresenter> presenterProvider, Provider<AccountTracker> accountTrackerProvider,
      Provider<SelectSubscriptionBottomSheetTracker> selectSubscriptionBottomSheetTrackerProvider) {
    return new AccountActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, accountTrackerProvider, selectSubscriptionBottomSheetTrackerProvider);
  }

  /**
   * Base menu fields are set before the account fields. Every provider is asked for a value on
   * each call, so whether two activities share an instance depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(AccountActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAccountTracker(instance, accountTrackerProvider.get());
    injectSelectSubscriptionBottomSheetTracker(instance, selectSubscriptionBottomSheetTrackerProvider.get());
  }

  /**
   * Writes the field directly, so presenter on AccountActivity must be visible to this package
   * rather than private; a null presenter is stored as is.
   */
  public static void injectPresenter(AccountActivity instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct field write as injectPresenter, applied to the account tracker.
   */
  public static void injectAccountTracker(AccountActivity instance, AccountTracker accountTracker) {
    instance.accountTracker = accountTracker;
  }

  public static void injectSelectSubscriptionBottomSheetTracker(AccountActivity instance,
      SelectSubscriptionBottomSheetTracker selectSubscriptionBottomSheetTracker) {
    instance.selectSubscriptionBottomSheetTracker = selectSubscriptionBottomSheetTracker;
  }
}
