/*
 * Fills the injectable fields of an OpeningHoursActivity. The menu presenter and tracker are
 * written through BaseMenuActivity_MembersInjector, then the activity's own presenter and
 * opening-hours tracker are written. injectMembers draws one value from each of the four providers
 * per call and hands it to a static setter. The component calls these static setters directly with
 * values it already holds, so they work without any provider.
 */
package com.norbeto.ui.retailstore.openingHours;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpeningHoursActivity_MembersInjector implements MembersInjector<OpeningHoursActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<OpeningHoursPresenter> presenterProvider;

  private final Provider<OpeningHoursTracker> openingHoursTrackerProvider;

  public OpeningHoursActivity_MembersInjector(Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<OpeningHoursPresenter> presenterProvider,
      Provider<OpeningHoursTracker> openingHoursTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.openingHoursTrackerProvider = openingHoursTrackerProvider;
  }

  public static MembersInjector<OpeningHoursActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<OpeningHoursPresenter> presenterProvider,
      Provider<OpeningHoursTracker> openingHoursTrackerProvider) {
    return new OpeningHoursActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, openingHoursTrackerProvider);
  }

  @Override
  public void injectMembers(OpeningHoursActivity instance) {
    // Base-menu fields are written before the activity's own fields. Each provider is asked once
    // per call, so calling injectMembers again can replace the fields with new objects when the
    // providers do not cache.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectOpeningHoursTracker(instance, openingHoursTrackerProvider.get());
  }

  public static void injectPresenter(OpeningHoursActivity instance,
      OpeningHoursPresenter presenter) {
    // Plain field assignment, so the field must be visible from this package, and no null check is
    // made here.
    instance.presenter = presenter;
  }

  public static void injectOpeningHoursTracker(OpeningHoursActivity instance,
      OpeningHoursTracker openingHoursTracker) {
    instance.openingHoursTracker = openingHoursTracker;
  }
}
