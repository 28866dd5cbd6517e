/*
 * Supplies GetScannedAsset by handing an AssetRepository from its provider to the HomeModule
 * method of that name. The constructor only stores the provider, and get() asks it once per call,
 * so each get() may see a different repository unless the provider caches.
 */
package com.norbeto.ui.home.di;

import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.usecases.GetScannedAsset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideGetScannedAsset$app_prodReleaseFactory implements Factory<GetScannedAsset> {
  private final HomeModule module;

  private final Provider<AssetRepository> assetRepositoryProvider;

  public HomeModule_ProvideGetScannedAsset$app_prodReleaseFactory(HomeModule module,
      Provider<AssetRepository> assetRepositoryProvider) {
    this.module = module;
    this.assetRepositoryProvider = assetRepositoryProvider;
  }

  @Override
  public GetScannedAsset get() {
    return provideGetScannedAsset$app_prodRelease(module, assetRepositoryProvider.get());
  }

  public static HomeModule_ProvideGetScannedAsset$app_prodReleaseFactory create(HomeModule module,
      Provider<AssetRepository> assetRepositoryProvider) {
    return new HomeModule_ProvideGetScannedAsset$app_prodReleaseFactory(module, assetRepositoryProvider);
  }

  /**
   * This is the same static path that get() uses; a null return from the module raises a
   * NullPointerException.
   */
  public static GetScannedAsset provideGetScannedAsset$app_prodRelease(HomeModule instance,
      AssetRepository assetRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetScannedAsset$app_prodRelease(assetRepository));
  }
}
