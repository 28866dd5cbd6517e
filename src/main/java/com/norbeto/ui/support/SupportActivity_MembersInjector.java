/*
 * Fills the presenter field of a SupportActivity from a Provider of SupportPresenter.
 * injectMembers asks the provider once per call and delegates to the static injectPresenter, which
 * a component can also call directly with a presenter it already holds.
 */
package com.norbeto.ui.support;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<SupportPresenter> presenterProvider;

  public SupportActivity_MembersInjector(Provider<SupportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportActivity> create(
      Provider<SupportPresenter> presenterProvider) {
    return new SupportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupportActivity instance, SupportPresenter presenter) {
    // The field is written directly rather than through a setter, so SupportActivity.presenter
    // must not be private.
    instance.presenter = presenter;
  }
}
