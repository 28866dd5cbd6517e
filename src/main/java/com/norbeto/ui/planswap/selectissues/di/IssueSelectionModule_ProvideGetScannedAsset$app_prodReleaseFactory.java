/*
 * Supplies GetScannedAsset to Dagger by pulling an AssetRepository from its provider and handing
 * it to IssueSelectionModule's provide method. Each get() asks the provider again, so whether the
 * repository is shared depends on how that provider is bound, not on this class.
 */
package com.norbeto.ui.planswap.selectissues.di;

import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.usecases.GetScannedAsset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSelectionModule_ProvideGetScannedAsset$app_prodReleaseFactory implements Factory<GetScannedAsset> {
  private final IssueSelectionModule module;

  private final Provider<AssetRepository> assetRepositoryProvider;

  public IssueSelectionModule_ProvideGetScannedAsset$app_prodReleaseFactory(
      IssueSelectionModule module, Provider<AssetRepository> assetRepositoryProvider) {
    this.module = module;
    this.assetRepositoryProvider = assetRepositoryProvider;
  }

  @Override
  public GetScannedAsset get() {
    // The repository is resolved here, at call time, not in the constructor, so building the
    // factory does not create an AssetRepository.
    return provideGetScannedAsset$app_prodRelease(module, assetRepositoryProvider.get());
  }

  public static IssueSelectionModule_ProvideGetScannedAsset$app_prodReleaseFactory create(
      IssueSelectionModule module, Provider<AssetRepository> assetRepositoryProvider) {
    return new IssueSelectionModule_ProvideGetScannedAsset$app_prodReleaseFactory(module, assetRepositoryProvider);
  }

  /**
   * Static entry point usable without a factory instance; passes the repository straight to the
   * module and throws NullPointerException if the module returns null.
   */
  public static GetScannedAsset provideGetScannedAsset$app_prodRelease(IssueSelectionModule instance,
      AssetRepository assetRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetScannedAsset$app_prodRelease(assetRepository));
  }
}
