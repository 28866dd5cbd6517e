/*
 * Sets the presenter field of an IssueSelectionActivity: injectMembers pulls a presenter from the
 * stored provider on each call and passes it to injectPresenter, which assigns it.
 */
package com.norbeto.presentation.ui.planswap.selectissues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueSelectionActivity_MembersInjector implements MembersInjector<IssueSelectionActivity> {
  private final Provider<IssueSelectionPresenter> presenterProvider;

  public IssueSelectionActivity_MembersInjector(
      Provider<IssueSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueSelectionActivity> create(
      Provider<IssueSelectionPresenter> presenterProvider) {
    return new IssueSelectionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssueSelectionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which needs presenter to be reachable from this package; it also
   * serves callers that already have a presenter.
   */
  public static void injectPresenter(IssueSelectionActivity instance,
      IssueSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
