/*
 * Supplies GetScannedAsset by taking an AssetRepository from its provider and passing it to a
 * SummaryModule method. The static create and provide helpers let other code build this factory or
 * call the module directly with an instance it already holds.
 */
package com.norbeto.ui.planswap.summary.di;

import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.usecases.GetScannedAsset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_ProvideGetScannedAsset$app_prodReleaseFactory implements Factory<GetScannedAsset> {
  private final SummaryModule module;

  /**
   * A Provider is stored so the repository is looked up only when get() runs, not when the factory
   * is constructed.
   */
  private final Provider<AssetRepository> assetRepositoryProvider;

  public SummaryModule_ProvideGetScannedAsset$app_prodReleaseFactory(SummaryModule module,
      Provider<AssetRepository> assetRepositoryProvider) {
    this.module = module;
    this.assetRepositoryProvider = assetRepositoryProvider;
  }

  @Override
  public GetScannedAsset get() {
    // Each call fetches the repository again, with whatever scoping that provider has, and builds
    // a new use case through the module.
    return provideGetScannedAsset$app_prodRelease(module, assetRepositoryProvider.get());
  }

  public static SummaryModule_ProvideGetScannedAsset$app_prodReleaseFactory create(
      SummaryModule module, Provider<AssetRepository> assetRepositoryProvider) {
    return new SummaryModule_ProvideGetScannedAsset$app_prodReleaseFactory(module, assetRepositoryProvider);
  }

  public static GetScannedAsset provideGetScannedAsset$app_prodRelease(SummaryModule instance,
      AssetRepository assetRepository) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetScannedAsset$app_prodRelease(assetRepository));
  }
}
