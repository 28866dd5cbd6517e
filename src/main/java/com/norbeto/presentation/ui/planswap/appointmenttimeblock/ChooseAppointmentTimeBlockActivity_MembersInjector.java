/*
 * Sets the presenter field of a ChooseAppointmentTimeBlockActivity from a provider. injectMembers
 * takes one presenter from the provider per call and passes it to injectPresenter, which writes it
 * directly into the field. That field must stay reachable from this package.
 */
package com.norbeto.presentation.ui.planswap.appointmenttimeblock;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAppointmentTimeBlockActivity_MembersInjector implements MembersInjector<ChooseAppointmentTimeBlockActivity> {
  private final Provider<ChooseAppointmentTimeBlockPresenter> presenterProvider;

  public ChooseAppointmentTimeBlockActivity_MembersInjector(
      Provider<ChooseAppointmentTimeBlockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseAppointmentTimeBlockActivity> create(
      Provider<ChooseAppointmentTimeBlockPresenter> presenterProvider) {
    return new ChooseAppointmentTimeBlockActivity_MembersInjector(presenterProvider);
  }

  /**
   * Works on an activity that already exists. A second call replaces the presenter with whatever
   * the provider returns next.
   */
  @Override
  public void injectMembers(ChooseAppointmentTimeBlockActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the field can be set from a given presenter without a provider. The value is written
   * without a null check, so a null presenter is stored as is.
   */
  public static void injectPresenter(ChooseAppointmentTimeBlockActivity instance,
      ChooseAppointmentTimeBlockPresenter presenter) {
    instance.presenter = presenter;
  }
}
