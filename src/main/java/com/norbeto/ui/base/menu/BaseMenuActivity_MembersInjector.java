/*
 * Fills the two injected fields of a BaseMenuActivity, its presenter and its tracker, from Dagger
 * providers. injectMembers asks each provider for a value on every call and hands it to a static
 * setter that writes the field directly. The static setters can also be called on their own with
 * values that already exist, without any provider.
 */
package com.norbeto.ui.base.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMenuActivity_MembersInjector implements MembersInjector<BaseMenuActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  public BaseMenuActivity_MembersInjector(Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
  }

  public static MembersInjector<BaseMenuActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider) {
    return new BaseMenuActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider);
  }

  @Override
  public void injectMembers(BaseMenuActivity instance) {
    // The presenter is set before the tracker. Each get() returns whatever the provider's scope
    // dictates, either a shared or a fresh instance.
    injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
  }

  public static void injectBaseMenuPresenter(BaseMenuActivity instance,
      BaseMenuPresenter baseMenuPresenter) {
    // This is a plain field write, so baseMenuPresenter and baseMenuTracker must stay reachable
    // from this package, not private.
    instance.baseMenuPresenter = baseMenuPresenter;
  }

  public static void injectBaseMenuTracker(BaseMenuActivity instance,
      BaseMenuTracker baseMenuTracker) {
    instance.baseMenuTracker = baseMenuTracker;
  }
}
