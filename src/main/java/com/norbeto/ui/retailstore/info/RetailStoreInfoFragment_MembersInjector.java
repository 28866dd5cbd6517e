/*
 * Sets the two injectable fields of a RetailStoreInfoFragment. A call to injectMembers takes one
 * presenter and one tracker from the providers it was built with and passes them to the static
 * setters. The component calls those setters directly, which skips the providers.
 */
package com.norbeto.ui.retailstore.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailStoreInfoFragment_MembersInjector implements MembersInjector<RetailStoreInfoFragment> {
  private final Provider<SwapStoreInfoPresenter> presenterProvider;

  private final Provider<RetailStoreInfoTracker> retailStoreInfoTrackerProvider;

  public RetailStoreInfoFragment_MembersInjector(
      Provider<SwapStoreInfoPresenter> presenterProvider,
      Provider<RetailStoreInfoTracker> retailStoreInfoTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.retailStoreInfoTrackerProvider = retailStoreInfoTrackerProvider;
  }

  public static MembersInjector<RetailStoreInfoFragment> create(
      Provider<SwapStoreInfoPresenter> presenterProvider,
      Provider<RetailStoreInfoTracker> retailStoreInfoTrackerProvider) {
    return new RetailStoreInfoFragment_MembersInjector(presenterProvider, retailStoreInfoTrackerProvider);
  }

  @Override
  public void injectMembers(RetailStoreInfoFragment instance) {
    // The presenter is assigned before the tracker. Each call asks both providers again, so
    // whether repeated injections share objects depends on the providers and not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectRetailStoreInfoTracker(instance, retailStoreInfoTrackerProvider.get());
  }

  public static void injectPresenter(RetailStoreInfoFragment instance,
      SwapStoreInfoPresenter presenter) {
    // The fragment field is written directly, so it must stay visible to this package; making it
    // private would break compilation here.
    instance.presenter = presenter;
  }

  public static void injectRetailStoreInfoTracker(RetailStoreInfoFragment instance,
      RetailStoreInfoTracker retailStoreInfoTracker) {
    instance.retailStoreInfoTracker = retailStoreInfoTracker;
  }
}
