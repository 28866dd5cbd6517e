/*
 * Injects the four dependencies a SpecifyIssuesActivity needs: two inherited from the base menu
 * activity (presenter and tracker) and two of its own (issue presenter and tracker). Each Provider
 * is asked for one value per injectMembers call, and the base-class setters from
 * BaseMenuActivity_MembersInjector are reused rather than repeated here.
 */
package com.norbeto.ui.planswap.issuespecification;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpecifyIssuesActivity_MembersInjector implements MembersInjector<SpecifyIssuesActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<SpecifyIssuesPresenter> presenterProvider;

  private final Provider<SpecifyIssuesTracker> specifyIssuesTrackerProvider;

  public SpecifyIssuesActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<SpecifyIssuesPresenter> presenterProvider,
      Provider<SpecifyIssuesTracker> specifyIssuesTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.specifyIssuesTrackerProvider = specifyIssuesTrackerProvider;
  }

  public static MembersInjector<SpecifyIssuesActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<SpecifyIssuesPresenter> presenterProvider,
      Provider<SpecifyIssuesTracker> specifyIssuesTrackerProvider) {
    return new SpecifyIssuesActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, specifyIssuesTrackerProvider);
  }

  @Override
  public void injectMembers(SpecifyIssuesActivity instance) {
    // Base-class fields are filled first, then the activity's own; each get() runs on every
    // injection, so whether a value is shared depends on the Provider passed in.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSpecifyIssuesTracker(instance, specifyIssuesTrackerProvider.get());
  }

  public static void injectPresenter(SpecifyIssuesActivity instance,
      SpecifyIssuesPresenter presenter) {
    // Static and public, so the component can call it without creating an injector; the field must
    // be non-private for this write to compile from this class.
    instance.presenter = presenter;
  }

  public static void injectSpecifyIssuesTracker(SpecifyIssuesActivity instance,
      SpecifyIssuesTracker specifyIssuesTracker) {
    instance.specifyIssuesTracker = specifyIssuesTracker;
  }
}
