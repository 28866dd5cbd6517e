/*
 * Fills the injectable fields of a SummaryActivity from four Dagger providers. Two fields belong
 * to the base menu activity and are written through BaseMenuActivity_MembersInjector; the other
 * two are the activity's own presenter and summary tracker. create wraps the providers in an
 * injector. Each injectMembers call asks every provider for one value and writes it into the given
 * instance.
 */
package com.norbeto.ui.planswap.summary;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryActivity_MembersInjector implements MembersInjector<SummaryActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<SummaryPresenter> presenterProvider;

  private final Provider<SummaryTracker> summaryTrackerProvider;

  public SummaryActivity_MembersInjector(Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<SummaryPresenter> presenterProvider,
      Provider<SummaryTracker> summaryTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.summaryTrackerProvider = summaryTrackerProvider;
  }

  public static MembersInjector<SummaryActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<SummaryPresenter> presenterProvider,
      Provider<SummaryTracker> summaryTrackerProvider) {
    return new SummaryActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, summaryTrackerProvider);
  }

  @Override
  public void injectMembers(SummaryActivity instance) {
    // Base-menu fields are written first, then the summary fields. Whether each get() builds a new
    // object or returns a cached one depends on how the provider passed in was built.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSummaryTracker(instance, summaryTrackerProvider.get());
  }

  /**
   * Static so a component can assign the field straight from its own provider without building an
   * injector, as DaggerSummaryComponent does.
   */
  public static void injectPresenter(SummaryActivity instance, SummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSummaryTracker(SummaryActivity instance, SummaryTracker summaryTracker) {
    instance.summaryTracker = summaryTracker;
  }
}
