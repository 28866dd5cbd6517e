/*
 * Builds GetSelectedAssetCategoryCode from two other use cases, GetScannedAsset and
 * GetSelectedSubscription, rather than from repositories. Each get() resolves both providers,
 * scanned asset first, and passes them to newInstance, which constructs a new
 * GetSelectedAssetCategoryCode. The factory holds only providers, so the two dependencies are
 * resolved at each get() call.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelectedAssetCategoryCode_Factory implements Factory<GetSelectedAssetCategoryCode> {
  private final Provider<GetScannedAsset> getScannedAssetProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public GetSelectedAssetCategoryCode_Factory(Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public GetSelectedAssetCategoryCode get() {
    return newInstance(getScannedAssetProvider.get(), getSelectedSubscriptionProvider.get());
  }

  public static GetSelectedAssetCategoryCode_Factory create(
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new GetSelectedAssetCategoryCode_Factory(getScannedAssetProvider, getSelectedSubscriptionProvider);
  }

  /**
   * Accepts already built use cases, so callers can compose the object without providers.
   */
  public static GetSelectedAssetCategoryCode newInstance(GetScannedAsset getScannedAsset,
      GetSelectedSubscription getSelectedSubscription) {
    return new GetSelectedAssetCategoryCode(getScannedAsset, getSelectedSubscription);
  }
}
