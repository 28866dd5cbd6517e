/*
 * Provides the GetAsset use case by passing an AssetRepository, taken from the stored provider on
 * each get(), to ScanModule.provideGetAssetUseCase.
 */
package com.norbeto.ui.scanner.di;

import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.usecases.GetAsset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanModule_ProvideGetAssetUseCaseFactory implements Factory<GetAsset> {
  private final ScanModule module;

  private final Provider<AssetRepository> repositoryProvider;

  public ScanModule_ProvideGetAssetUseCaseFactory(ScanModule module,
      Provider<AssetRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAsset get() {
    return provideGetAssetUseCase(module, repositoryProvider.get());
  }

  public static ScanModule_ProvideGetAssetUseCaseFactory create(ScanModule module,
      Provider<AssetRepository> repositoryProvider) {
    return new ScanModule_ProvideGetAssetUseCaseFactory(module, repositoryProvider);
  }

  public static GetAsset provideGetAssetUseCase(ScanModule instance, AssetRepository repository) {
    // A null use case from the module throws a NullPointerException here. The static form lets a
    // component that already holds a repository call the module without a provider.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAssetUseCase(repository));
  }
}
