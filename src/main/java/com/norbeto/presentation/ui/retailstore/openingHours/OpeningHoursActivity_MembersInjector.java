/*
 * Injects an OpeningHoursActivity's presenter field. The injector keeps a StoreDetailPresenter
 * provider, and injectMembers fetches one presenter from it and assigns it straight to the
 * activity.
 */
package com.norbeto.presentation.ui.retailstore.openingHours;

import app.store.StoreDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpeningHoursActivity_MembersInjector implements MembersInjector<OpeningHoursActivity> {
  public static MembersInjector<OpeningHoursActivity> create(
      Provider<StoreDetailPresenter> presenter) {
    return new OpeningHoursActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(OpeningHoursActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<StoreDetailPresenter> presenterProvider;

  public OpeningHoursActivity_MembersInjector(Provider<StoreDetailPresenter> presenter) {
    this.presenterProvider = presenter;
  }

  public static void injectPresenter(OpeningHoursActivity instance, StoreDetailPresenter presenter) {
    // The field is written directly, so it cannot be private, and it is only set after the
    // activity already exists.
    instance.presenter = presenter;
  }
}
