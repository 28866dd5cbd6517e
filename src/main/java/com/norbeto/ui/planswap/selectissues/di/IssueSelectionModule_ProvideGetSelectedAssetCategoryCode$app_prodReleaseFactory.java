/*
 * Supplies GetSelectedAssetCategoryCode, which IssueSelectionModule builds from two other use
 * cases. Each get() resolves both providers, scanned asset first and selected subscription second,
 * and passes the results to the module's provide method. The factory keeps no built instance of
 * its own, so every get() reaches the module again. A null from the module stops injection with a
 * NullPointerException.
 */
package com.norbeto.ui.planswap.selectissues.di;

import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedAssetCategoryCode;
import com.norbeto.data.usecases.GetSelectedSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSelectionModule_ProvideGetSelectedAssetCategoryCode$app_prodReleaseFactory implements Factory<GetSelectedAssetCategoryCode> {
  private final IssueSelectionModule module;

  private final Provider<GetScannedAsset> getScannedAssetProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  /**
   * Keeps providers rather than values, so nothing is built until get() runs.
   */
  public IssueSelectionModule_ProvideGetSelectedAssetCategoryCode$app_prodReleaseFactory(
      IssueSelectionModule module, Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.module = module;
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public GetSelectedAssetCategoryCode get() {
    // Java evaluates these arguments left to right, so the scanned-asset provider always runs
    // before the subscription provider; reordering them changes the order in which the two are
    // created.
    return provideGetSelectedAssetCategoryCode$app_prodRelease(module, getScannedAssetProvider.get(), getSelectedSubscriptionProvider.get());
  }

  public static IssueSelectionModule_ProvideGetSelectedAssetCategoryCode$app_prodReleaseFactory create(
      IssueSelectionModule module, Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new IssueSelectionModule_ProvideGetSelectedAssetCategoryCode$app_prodReleaseFactory(module, getScannedAssetProvider, getSelectedSubscriptionProvider);
  }

  /**
   * Argument order matches the module method, scanned asset first, then selected subscription.
   */
  public static GetSelectedAssetCategoryCode provideGetSelectedAssetCategoryCode$app_prodRelease(
      IssueSelectionModule instance, GetScannedAsset getScannedAsset,
      GetSelectedSubscription getSelectedSubscription) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSelectedAssetCategoryCode$app_prodRelease(getScannedAsset, getSelectedSubscription));
  }
}
