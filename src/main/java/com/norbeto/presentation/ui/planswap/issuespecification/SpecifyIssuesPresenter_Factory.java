/*
 * Builds SpecifyIssuesPresenter instances for Dagger from a view and a sub-issue selection
 * analytics dispatcher. get() resolves both providers and passes them to newInstance, which calls
 * the presenter constructor directly. create() only wraps the providers.
 */
package com.norbeto.presentation.ui.planswap.issuespecification;

import com.norbeto.analytics.sub_issue_selection.SubIssueSelectionAnalyticsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecifyIssuesPresenter_Factory implements Factory<SpecifyIssuesPresenter> {
  private final Provider<SpecifyIssuesView> viewProvider;

  private final Provider<SubIssueSelectionAnalyticsDispatcher> subIssueSelectionAnalyticsDispatcherProvider;

  public SpecifyIssuesPresenter_Factory(Provider<SpecifyIssuesView> viewProvider,
      Provider<SubIssueSelectionAnalyticsDispatcher> subIssueSelectionAnalyticsDispatcherProvider) {
    this.viewProvider = viewProvider;
    this.subIssueSelectionAnalyticsDispatcherProvider = subIssueSelectionAnalyticsDispatcherProvider;
  }

  @Override
  public SpecifyIssuesPresenter get() {
    // Each call constructs a new presenter and resolves the view provider at the same moment, so
    // the presenter gets whatever view that provider returns then.
    return newInstance(viewProvider.get(), subIssueSelectionAnalyticsDispatcherProvider.get());
  }

  public static SpecifyIssuesPresenter_Factory create(Provider<SpecifyIssuesView> viewProvider,
      Provider<SubIssueSelectionAnalyticsDispatcher> subIssueSelectionAnalyticsDispatcherProvider) {
    return new SpecifyIssuesPresenter_Factory(viewProvider, subIssueSelectionAnalyticsDispatcherProvider);
  }

  public static SpecifyIssuesPresenter newInstance(SpecifyIssuesView view,
      SubIssueSelectionAnalyticsDispatcher subIssueSelectionAnalyticsDispatcher) {
    return new SpecifyIssuesPresenter(view, subIssueSelectionAnalyticsDispatcher);
  }
}
