/*
 * Supplies the IssueSelectionPresenter that IssueSelectionModule builds from a
 * GetSelectedAssetCategoryCode use case and an MvpErrorHandler. get() resolves the use case, then
 * the error handler, and passes both to the module. A null presenter raises a NullPointerException
 * before it reaches the caller. The factory holds no presenter itself, so each get() returns
 * whatever the module method returns on that call.
 */
package com.norbeto.ui.planswap.selectissues.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetSelectedAssetCategoryCode;
import com.norbeto.ui.planswap.selectissues.IssueSelectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSelectionModule_ProvideIssueSelectionPresenter$app_prodReleaseFactory implements Factory<IssueSelectionPresenter> {
  private final IssueSelectionModule module;

  private final Provider<GetSelectedAssetCategoryCode> getSelectedAssetCategoryCodeProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  /**
   * Stores only the module and the two providers; no presenter is built until get() runs.
   */
  public IssueSelectionModule_ProvideIssueSelectionPresenter$app_prodReleaseFactory(
      IssueSelectionModule module,
      Provider<GetSelectedAssetCategoryCode> getSelectedAssetCategoryCodeProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getSelectedAssetCategoryCodeProvider = getSelectedAssetCategoryCodeProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public IssueSelectionPresenter get() {
    // Both providers are asked on every call, use case before error handler, since Java evaluates
    // arguments left to right.
    return provideIssueSelectionPresenter$app_prodRelease(module, getSelectedAssetCategoryCodeProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static IssueSelectionModule_ProvideIssueSelectionPresenter$app_prodReleaseFactory create(
      IssueSelectionModule module,
      Provider<GetSelectedAssetCategoryCode> getSelectedAssetCategoryCodeProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new IssueSelectionModule_ProvideIssueSelectionPresenter$app_prodReleaseFactory(module, getSelectedAssetCategoryCodeProvider, mvpErrorHandlerProvider);
  }

  /**
   * Static form lets callers that already hold both dependencies build the presenter without going
   * through Provider objects; the result is still null-checked.
   */
  public static IssueSelectionPresenter provideIssueSelectionPresenter$app_prodRelease(
      IssueSelectionModule instance, GetSelectedAssetCategoryCode getSelectedAssetCategoryCode,
      MvpErrorHandler mvpErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueSelectionPresenter$app_prodRelease(getSelectedAssetCategoryCode, mvpErrorHandler));
  }
}
