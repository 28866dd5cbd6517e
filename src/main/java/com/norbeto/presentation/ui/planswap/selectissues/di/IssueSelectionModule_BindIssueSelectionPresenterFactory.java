/*
 * Builds an IssueSelectionPresenter for Dagger by passing a view, a GetSelectedAssetCategoryCode
 * use case and an IssueSelectionAnalyticsDispatcher to the module's bindIssueSelectionPresenter
 * method. The instance form keeps the module and one provider per argument. Each get() call
 * resolves all three providers and delegates to the static helper, which callers can also use
 * directly with ready-made arguments. The module method's result is checked for null before it is
 * returned.
 */
package com.norbeto.presentation.ui.planswap.selectissues.di;

import com.norbeto.analytics.issue_selection.IssueSelectionAnalyticsDispatcher;
import com.norbeto.data.usecases.GetSelectedAssetCategoryCode;
import com.norbeto.presentation.ui.planswap.selectissues.IssueSelectionPresenter;
import com.norbeto.presentation.ui.planswap.selectissues.IssueSelectionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSelectionModule_BindIssueSelectionPresenterFactory implements Factory<IssueSelectionPresenter> {
  private final IssueSelectionModule module;

  private final Provider<IssueSelectionView> viewProvider;

  private final Provider<GetSelectedAssetCategoryCode> getSelectedAssetCategoryCodeProvider;

  private final Provider<IssueSelectionAnalyticsDispatcher> issueSelectionAnalyticsDispatcherProvider;

  public IssueSelectionModule_BindIssueSelectionPresenterFactory(IssueSelectionModule module,
      Provider<IssueSelectionView> viewProvider,
      Provider<GetSelectedAssetCategoryCode> getSelectedAssetCategoryCodeProvider,
      Provider<IssueSelectionAnalyticsDispatcher> issueSelectionAnalyticsDispatcherProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getSelectedAssetCategoryCodeProvider = getSelectedAssetCategoryCodeProvider;
    this.issueSelectionAnalyticsDispatcherProvider = issueSelectionAnalyticsDispatcherProvider;
  }

  @Override
  public IssueSelectionPresenter get() {
    // Providers are read in parameter order: view, then category-code use case, then analytics
    // dispatcher. Whether repeated calls share objects depends on how each provider was built, not
    // on this factory.
    return bindIssueSelectionPresenter(module, viewProvider.get(), getSelectedAssetCategoryCodeProvider.get(), issueSelectionAnalyticsDispatcherProvider.get());
  }

  public static IssueSelectionModule_BindIssueSelectionPresenterFactory create(
      IssueSelectionModule module, Provider<IssueSelectionView> viewProvider,
      Provider<GetSelectedAssetCategoryCode> getSelectedAssetCategoryCodeProvider,
      Provider<IssueSelectionAnalyticsDispatcher> issueSelectionAnalyticsDispatcherProvider) {
    return new IssueSelectionModule_BindIssueSelectionPresenterFactory(module, viewProvider, getSelectedAssetCategoryCodeProvider, issueSelectionAnalyticsDispatcherProvider);
  }

  public static IssueSelectionPresenter bindIssueSelectionPresenter(IssueSelectionModule instance,
      IssueSelectionView view, GetSelectedAssetCategoryCode getSelectedAssetCategoryCode,
      IssueSelectionAnalyticsDispatcher issueSelectionAnalyticsDispatcher) {
    // A null from the module method makes checkNotNullFromProvides throw, so a missing presenter
    // fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.bindIssueSelectionPresenter(view, getSelectedAssetCategoryCode, issueSelectionAnalyticsDispatcher));
  }
}
