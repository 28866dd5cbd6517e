/*
 * Supplies ClearScannedAsset instances: get() asks the stored AssetRepository provider for a
 * repository on each call and hands it to newInstance, which constructs a new use case.
 */
package com.norbeto.data.usecases;

import com.norbeto.data.repositories.AssetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearScannedAsset_Factory implements Factory<ClearScannedAsset> {
  private final Provider<AssetRepository> assetRepositoryProvider;

  public ClearScannedAsset_Factory(Provider<AssetRepository> assetRepositoryProvider) {
    this.assetRepositoryProvider = assetRepositoryProvider;
  }

  @Override
  public ClearScannedAsset get() {
    return newInstance(assetRepositoryProvider.get());
  }

  public static ClearScannedAsset_Factory create(
      Provider<AssetRepository> assetRepositoryProvider) {
    return new ClearScannedAsset_Factory(assetRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the use case directly without a
   * provider.
   */
  public static ClearScannedAsset newInstance(AssetRepository assetRepository) {
    return new ClearScannedAsset(assetRepository);
  }
}
