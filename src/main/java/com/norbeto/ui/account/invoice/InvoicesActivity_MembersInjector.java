/*
 * Fills the injectable fields of an InvoicesActivity from four providers. injectMembers first sets
 * the base menu presenter and tracker through BaseMenuActivity_MembersInjector, then sets the
 * invoices presenter and tracker through this class's static setters. A component can also call
 * those static setters directly with objects it already holds, without building this class.
 */
package com.norbeto.ui.account.invoice;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicesActivity_MembersInjector implements MembersInjector<InvoicesActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<InvoicesPresenter> presenterProvider;

  private final Provider<InvoicesTracker> invoicesTrackerProvider;

  public InvoicesActivity_MembersInjector(Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<InvoicesPresenter> presenterProvider,
      Provider<InvoicesTracker> invoicesTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.invoicesTrackerProvider = invoicesTrackerProvider;
  }

  public static MembersInjector<InvoicesActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<InvoicesPresenter> presenterProvider,
      Provider<InvoicesTracker> invoicesTrackerProvider) {
    return new InvoicesActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, invoicesTrackerProvider);
  }

  @Override
  public void injectMembers(InvoicesActivity instance) {
    // Each provider's get() is called once per injectMembers call, and whether that yields a
    // shared or a fresh object depends on the provider passed in. Base-class members are set
    // before the activity's own ones.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInvoicesTracker(instance, invoicesTrackerProvider.get());
  }

  /**
   * Writes straight to the field, so presenter must be visible from this package. Null is not
   * checked and is stored as given.
   */
  public static void injectPresenter(InvoicesActivity instance, InvoicesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct field write as injectPresenter, used both by injectMembers and by callers that
   * already hold a tracker.
   */
  public static void injectInvoicesTracker(InvoicesActivity instance,
      InvoicesTracker invoicesTracker) {
    instance.invoicesTracker = invoicesTracker;
  }
}
