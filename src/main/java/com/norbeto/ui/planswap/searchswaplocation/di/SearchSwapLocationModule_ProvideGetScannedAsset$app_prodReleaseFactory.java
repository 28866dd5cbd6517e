/*
 * Builds GetScannedAsset by passing an AssetRepository to the module's provider method. The
 * repository provider is stored unresolved and is queried on every get, so each call uses whatever
 * repository the provider returns at that moment.
 */
package com.norbeto.ui.planswap.searchswaplocation.di;

import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.usecases.GetScannedAsset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSwapLocationModule_ProvideGetScannedAsset$app_prodReleaseFactory implements Factory<GetScannedAsset> {
  private final SearchSwapLocationModule module;

  private final Provider<AssetRepository> assetRepositoryProvider;

  public SearchSwapLocationModule_ProvideGetScannedAsset$app_prodReleaseFactory(
      SearchSwapLocationModule module, Provider<AssetRepository> assetRepositoryProvider) {
    this.module = module;
    this.assetRepositoryProvider = assetRepositoryProvider;
  }

  @Override
  public GetScannedAsset get() {
    // The repository is fetched first, then handed to the static method, which also serves callers
    // that already hold a repository.
    return provideGetScannedAsset$app_prodRelease(module, assetRepositoryProvider.get());
  }

  public static SearchSwapLocationModule_ProvideGetScannedAsset$app_prodReleaseFactory create(
      SearchSwapLocationModule module, Provider<AssetRepository> assetRepositoryProvider) {
    return new SearchSwapLocationModule_ProvideGetScannedAsset$app_prodReleaseFactory(module, assetRepositoryProvider);
  }

  public static GetScannedAsset provideGetScannedAsset$app_prodRelease(
      SearchSwapLocationModule instance, AssetRepository assetRepository) {
    // A null from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetScannedAsset$app_prodRelease(assetRepository));
  }
}
