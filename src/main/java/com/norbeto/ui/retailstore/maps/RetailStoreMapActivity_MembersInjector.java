/*
 * Fills the injectable fields of a RetailStoreMapActivity. It holds four Dagger providers, and
 * injectMembers reads one value from each and assigns it. The two base-menu fields go through
 * BaseMenuActivity_MembersInjector first, and the presenter and map tracker fields are set
 * directly after them. DaggerRetailStoreMapComponent also calls the static inject helpers, but it
 * passes values it builds itself rather than going through this class's providers.
 */
package com.norbeto.ui.retailstore.maps;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailStoreMapActivity_MembersInjector implements MembersInjector<RetailStoreMapActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<RetailStoreMapPresenter> presenterProvider;

  private final Provider<RetailStoreMapTracker> retailStoreMapTrackerProvider;

  public RetailStoreMapActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<RetailStoreMapPresenter> presenterProvider,
      Provider<RetailStoreMapTracker> retailStoreMapTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.retailStoreMapTrackerProvider = retailStoreMapTrackerProvider;
  }

  public static MembersInjector<RetailStoreMapActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<RetailStoreMapPresenter> presenterProvider,
      Provider<RetailStoreMapTracker> retailStoreMapTrackerProvider) {
    return new RetailStoreMapActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, retailStoreMapTrackerProvider);
  }

  /**
   * Base-class fields are set before this activity's own. Each get() runs at injection time, so a
   * provider that throws stops here and leaves any later fields unset.
   */
  @Override
  public void injectMembers(RetailStoreMapActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRetailStoreMapTracker(instance, retailStoreMapTrackerProvider.get());
  }

  /**
   * Writes straight to the activity field, so that field must be visible within this package. No
   * null check is made on the value.
   */
  public static void injectPresenter(RetailStoreMapActivity instance,
      RetailStoreMapPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment as injectPresenter, for the map tracker field.
   */
  public static void injectRetailStoreMapTracker(RetailStoreMapActivity instance,
      RetailStoreMapTracker retailStoreMapTracker) {
    instance.retailStoreMapTracker = retailStoreMapTracker;
  }
}
