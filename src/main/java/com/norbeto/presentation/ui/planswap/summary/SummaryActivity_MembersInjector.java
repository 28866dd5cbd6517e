/*
 * Injects a SummaryPresenter into a SummaryActivity for Dagger: injectMembers fetches one
 * presenter from the stored provider and hands it to injectPresenter, which writes it straight
 * into the activity's presenter field.
 */
package com.norbeto.presentation.ui.planswap.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryActivity_MembersInjector implements MembersInjector<SummaryActivity> {
  private final Provider<SummaryPresenter> presenterProvider;

  public SummaryActivity_MembersInjector(Provider<SummaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SummaryActivity> create(
      Provider<SummaryPresenter> presenterProvider) {
    return new SummaryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SummaryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SummaryActivity instance, SummaryPresenter presenter) {
    // This direct assignment needs the presenter field to be non-private and non-final.
    instance.presenter = presenter;
  }
}
