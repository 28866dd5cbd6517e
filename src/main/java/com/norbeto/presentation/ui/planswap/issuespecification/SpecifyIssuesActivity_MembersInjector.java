/*
 * Sets the presenter field of a SpecifyIssuesActivity, taking a SpecifyIssuesPresenter from the
 * provider each time injectMembers runs.
 */
package com.norbeto.presentation.ui.planswap.issuespecification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecifyIssuesActivity_MembersInjector implements MembersInjector<SpecifyIssuesActivity> {
  private final Provider<SpecifyIssuesPresenter> presenterProvider;

  public SpecifyIssuesActivity_MembersInjector(
      Provider<SpecifyIssuesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecifyIssuesActivity> create(
      Provider<SpecifyIssuesPresenter> presenterProvider) {
    return new SpecifyIssuesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecifyIssuesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SpecifyIssuesActivity instance,
      SpecifyIssuesPresenter presenter) {
    // This is a plain field assignment, so the field must be non-private and visible from this
    // package; a second injection replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
