/*
 * Fills the presenter field of a RetailStoreInfoFragment under Dagger's MembersInjector contract.
 * The injector holds a presenter provider, and each injectMembers call pulls one presenter from it
 * and writes it into the fragment.
 */
package com.norbeto.presentation.ui.retailstore.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailStoreInfoFragment_MembersInjector implements MembersInjector<RetailStoreInfoFragment> {
  private final Provider<RetailStoreInfoPresenter> presenterProvider;

  public RetailStoreInfoFragment_MembersInjector(
      Provider<RetailStoreInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RetailStoreInfoFragment> create(
      Provider<RetailStoreInfoPresenter> presenterProvider) {
    return new RetailStoreInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RetailStoreInfoFragment instance) {
    // The provider is asked again on every injection, so whether fragments share a presenter
    // depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RetailStoreInfoFragment instance,
      RetailStoreInfoPresenter presenter) {
    // A direct field write, so the fragment's presenter field must not be private; any presenter
    // it held before is overwritten.
    instance.presenter = presenter;
  }
}
