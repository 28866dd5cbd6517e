/*
 * Creates GetScannedAsset use cases from an AssetRepository: get() resolves the stored provider
 * and delegates to newInstance, producing a separate GetScannedAsset per call.
 */
package com.norbeto.data.usecases;

import com.norbeto.data.repositories.AssetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScannedAsset_Factory implements Factory<GetScannedAsset> {
  private final Provider<AssetRepository> assetRepositoryProvider;

  /**
   * The provider is only stored here; the repository is looked up later, once per get() call.
   */
  public GetScannedAsset_Factory(Provider<AssetRepository> assetRepositoryProvider) {
    this.assetRepositoryProvider = assetRepositoryProvider;
  }

  @Override
  public GetScannedAsset get() {
    return newInstance(assetRepositoryProvider.get());
  }

  public static GetScannedAsset_Factory create(
      Provider<AssetRepository> assetRepositoryProvider) {
    return new GetScannedAsset_Factory(assetRepositoryProvider);
  }

  public static GetScannedAsset newInstance(AssetRepository assetRepository) {
    return new GetScannedAsset(assetRepository);
  }
}
