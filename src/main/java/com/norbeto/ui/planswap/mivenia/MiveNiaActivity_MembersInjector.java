/*
 * Copies four dependencies into a MiveNiaActivity. injectMembers pulls one value from each stored
 * provider and writes it into the activity's fields. The base-menu presenter and tracker are
 * written first, through the base class's static injectors. The MiveNia presenter and tracker
 * follow, through this class's own static setters, which the component also calls directly with
 * values it already holds. Each injectMembers call asks every provider again, so whether an
 * activity gets a shared or a fresh object depends only on the providers passed in.
 */
package com.norbeto.ui.planswap.mivenia;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four injected fields of MiveNiaActivity. The two base-menu fields go through
 * BaseMenuActivity_MembersInjector, so every subclass of the base menu activity sets them the same
 * way.
 */
public final class MiveNiaActivity_MembersInjector
    implements MembersInjector<MiveNiaActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<MiveNiaPresenter> presenterProvider;

  private final Provider<MiveNiaTracker> miveNiaTrackerProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is built until injectMembers
   * runs.
   */
  public MiveNiaActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<MiveNiaPresenter> presenterProvider,
      Provider<MiveNiaTracker> miveNiaTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.miveNiaTrackerProvider = miveNiaTrackerProvider;
  }

  public static MembersInjector<MiveNiaActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<MiveNiaPresenter> presenterProvider,
      Provider<MiveNiaTracker> miveNiaTrackerProvider) {
    return new MiveNiaActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, miveNiaTrackerProvider);
  }

  @Override
  public void injectMembers(MiveNiaActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMiveNiaTracker(instance, miveNiaTrackerProvider.get());
  }

  /**
   * A plain field write with no null check, so a null value is stored as given.
   */
  public static void injectPresenter(MiveNiaActivity instance,
      MiveNiaPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMiveNiaTracker(MiveNiaActivity instance,
      MiveNiaTracker miveNiaTracker) {
    instance.miveNiaTracker = miveNiaTracker;
  }
}
