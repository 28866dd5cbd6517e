/*
 * Fills the injectable fields of a ContractActivity: the two menu fields declared for
 * BaseMenuActivity and the activity's own presenter. An instance holds one provider per field and
 * pulls a value from each on every injectMembers call. The static injectPresenter sets the
 * presenter from a value the caller already holds.
 */
package com.norbeto.ui.contract;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractActivity_MembersInjector implements MembersInjector<ContractActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<ContractPresenter> presenterProvider;

  public ContractActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<ContractPresenter> presenterProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContractActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<ContractPresenter> presenterProvider) {
    return new ContractActivity_MembersInjector(
        baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider);
  }

  /**
   * Order follows the class hierarchy: the two BaseMenuActivity fields first, then the presenter.
   * Each call asks every provider again, so whether the activity gets a shared or a new object
   * depends on those providers.
   */
  @Override
  public void injectMembers(ContractActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field cannot be private. DaggerContractComponent
   * calls this with its own memoized provider's value instead of going through injectMembers.
   */
  public static void injectPresenter(ContractActivity instance,
      ContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
