/*
 * Sets four injected fields of a LostActivity. Two are inherited menu fields, set through
 * BaseMenuActivity_MembersInjector; the other two are the activity's own presenter and lostTracker
 * fields. injectMembers reads each provider once per call, and the base-class fields are set
 * before the subclass fields.
 */
package com.norbeto.ui.lost;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LostActivity_MembersInjector implements MembersInjector<LostActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<LostPresenter> presenterProvider;

  private final Provider<LostTracker> lostTrackerProvider;

  // Each provider is stored as given; whether a get returns a new object or a cached one is
  // decided by the provider passed in, not by this class.
  public LostActivity_MembersInjector(Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider, Provider<LostPresenter> presenterProvider,
      Provider<LostTracker> lostTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.lostTrackerProvider = lostTrackerProvider;
  }

  public static MembersInjector<LostActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider, Provider<LostPresenter> presenterProvider,
      Provider<LostTracker> lostTrackerProvider) {
    return new LostActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, lostTrackerProvider);
  }

  @Override
  public void injectMembers(LostActivity instance) {
    // The base menu presenter and tracker go in first, so the inherited fields are populated
    // before the LostActivity-specific ones.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLostTracker(instance, lostTrackerProvider.get());
  }

  // Static setters let DaggerLostComponent assign these fields directly with values it has already
  // resolved, bypassing the providers above.
  public static void injectPresenter(LostActivity instance, LostPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLostTracker(LostActivity instance, LostTracker lostTracker) {
    instance.lostTracker = lostTracker;
  }
}
