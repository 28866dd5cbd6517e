/*
 * Fills the presenter field of a RetailStoreMapActivity under Dagger's MembersInjector contract.
 * injectMembers pulls a presenter from the stored provider and hands it to injectPresenter, which
 * assigns it to the activity.
 */
package com.norbeto.presentation.ui.retailstore.maps;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailStoreMapActivity_MembersInjector implements MembersInjector<RetailStoreMapActivity> {
  private final Provider<RetailStoreMapPresenter> presenterProvider;

  public RetailStoreMapActivity_MembersInjector(
      Provider<RetailStoreMapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RetailStoreMapActivity> create(
      Provider<RetailStoreMapPresenter> presenterProvider) {
    return new RetailStoreMapActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RetailStoreMapActivity instance) {
    // The provider is asked again on every call, so presenter sharing follows the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RetailStoreMapActivity instance,
      RetailStoreMapPresenter presenter) {
    // Plain field assignment, so the activity's presenter field must not be private; any presenter
    // it held before is overwritten.
    instance.presenter = presenter;
  }
}
