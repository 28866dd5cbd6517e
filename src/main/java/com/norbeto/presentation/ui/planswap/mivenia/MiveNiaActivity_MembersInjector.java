/*
 * Sets the presenter field of a MiveNiaActivity, drawing a presenter from the stored provider for
 * each activity it is given.
 */
package com.norbeto.presentation.ui.planswap.mivenia;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiveNiaActivity_MembersInjector implements MembersInjector<MiveNiaActivity> {
  private final Provider<MiveNiaPresenter> presenterProvider;

  public MiveNiaActivity_MembersInjector(Provider<MiveNiaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MiveNiaActivity> create(
      Provider<MiveNiaPresenter> presenterProvider) {
    return new MiveNiaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MiveNiaActivity instance) {
    // The provider is asked on every call, so two activities share one presenter only when the
    // provider hands back the same object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MiveNiaActivity instance,
      MiveNiaPresenter presenter) {
    instance.presenter = presenter;
  }
}
