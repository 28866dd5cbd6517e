/*
 * Creates IssueSelectionPresenter instances for Dagger from four providers: the view, the
 * GetSelectedAssetCategoryCode use case, the analytics dispatcher and the error handler. get()
 * resolves them at call time and forwards the values to newInstance, which calls the presenter
 * constructor with the same argument order.
 */
package com.norbeto.presentation.ui.planswap.selectissues;

import com.norbeto.analytics.issue_selection.IssueSelectionAnalyticsDispatcher;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetSelectedAssetCategoryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueSelectionPresenter_Factory implements Factory<IssueSelectionPresenter> {
  private final Provider<IssueSelectionView> viewProvider;

  private final Provider<GetSelectedAssetCategoryCode> getSelectedAssetCategoryCodeProvider;

  private final Provider<IssueSelectionAnalyticsDispatcher> issueSelectionAnalyticsDispatcherProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public IssueSelectionPresenter_Factory(Provider<IssueSelectionView> viewProvider,
      Provider<GetSelectedAssetCategoryCode> getSelectedAssetCategoryCodeProvider,
      Provider<IssueSelectionAnalyticsDispatcher> issueSelectionAnalyticsDispatcherProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.getSelectedAssetCategoryCodeProvider = getSelectedAssetCategoryCodeProvider;
    this.issueSelectionAnalyticsDispatcherProvider = issueSelectionAnalyticsDispatcherProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public IssueSelectionPresenter get() {
    // Every call builds a new presenter through newInstance, and the providers are asked again
    // each time, so this factory caches no dependency.
    return newInstance(viewProvider.get(), getSelectedAssetCategoryCodeProvider.get(), issueSelectionAnalyticsDispatcherProvider.get(), mvpErrorHandlerProvider.get());
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static IssueSelectionPresenter_Factory create(Provider<IssueSelectionView> viewProvider,
      Provider<GetSelectedAssetCategoryCode> getSelectedAssetCategoryCodeProvider,
      Provider<IssueSelectionAnalyticsDispatcher> issueSelectionAnalyticsDispatcherProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new IssueSelectionPresenter_Factory(viewProvider, getSelectedAssetCategoryCodeProvider, issueSelectionAnalyticsDispatcherProvider, mvpErrorHandlerProvider);
  }

  /**
   * Entry point for callers that already hold the four resolved dependencies.
   */
  public static IssueSelectionPresenter newInstance(IssueSelectionView view,
      GetSelectedAssetCategoryCode getSelectedAssetCategoryCode,
      IssueSelectionAnalyticsDispatcher issueSelectionAnalyticsDispatcher,
      MvpErrorHandler mvpErrorHandler) {
    return new IssueSelectionPresenter(view, getSelectedAssetCategoryCode, issueSelectionAnalyticsDispatcher, mvpErrorHandler);
  }
}
