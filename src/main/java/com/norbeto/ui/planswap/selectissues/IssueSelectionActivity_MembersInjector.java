/*
 * Fills the injected fields of an IssueSelectionActivity from four providers. injectMembers first
 * sets the two base menu fields through BaseMenuActivity_MembersInjector, then the activity's own
 * presenter and issueSelectionTracker fields through the static helpers below. Those helpers write
 * the fields directly, so the fields must be visible within this package. Each injectMembers call
 * asks every provider again, so each activity receives whatever the providers yield at that
 * moment.
 */
package com.norbeto.ui.planswap.selectissues;

import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueSelectionActivity_MembersInjector implements MembersInjector<IssueSelectionActivity> {
  private final Provider<BaseMenuPresenter> baseMenuPresenterProvider;

  private final Provider<BaseMenuTracker> baseMenuTrackerProvider;

  private final Provider<IssueSelectionPresenter> presenterProvider;

  private final Provider<IssueSelectionTracker> issueSelectionTrackerProvider;

  public IssueSelectionActivity_MembersInjector(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<IssueSelectionPresenter> presenterProvider,
      Provider<IssueSelectionTracker> issueSelectionTrackerProvider) {
    this.baseMenuPresenterProvider = baseMenuPresenterProvider;
    this.baseMenuTrackerProvider = baseMenuTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.issueSelectionTrackerProvider = issueSelectionTrackerProvider;
  }

  public static MembersInjector<IssueSelectionActivity> create(
      Provider<BaseMenuPresenter> baseMenuPresenterProvider,
      Provider<BaseMenuTracker> baseMenuTrackerProvider,
      Provider<IssueSelectionPresenter> presenterProvider,
      Provider<IssueSelectionTracker> issueSelectionTrackerProvider) {
    return new IssueSelectionActivity_MembersInjector(baseMenuPresenterProvider, baseMenuTrackerProvider, presenterProvider, issueSelectionTrackerProvider);
  }

  @Override
  public void injectMembers(IssueSelectionActivity instance) {
    // Base class fields are set before the subclass's own, the same order the component in this
    // package uses when it injects the activity.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, baseMenuPresenterProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectIssueSelectionTracker(instance, issueSelectionTrackerProvider.get());
  }

  /**
   * This method is static, so a component can set the field with a value it already holds without
   * building this injector; DaggerIssueSelectionComponent does this.
   */
  public static void injectPresenter(IssueSelectionActivity instance,
      IssueSelectionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectIssueSelectionTracker(IssueSelectionActivity instance,
      IssueSelectionTracker issueSelectionTracker) {
    instance.issueSelectionTracker = issueSelectionTracker;
  }
}
