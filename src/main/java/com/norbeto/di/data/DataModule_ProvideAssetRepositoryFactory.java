/*
 * Builds an AssetRepository on demand by passing a FrontendApi, drawn from its provider, to the
 * DataModule's provideAssetRepository method, and rejects a null result.
 */
package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.AssetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAssetRepositoryFactory implements Factory<AssetRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  public DataModule_ProvideAssetRepositoryFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public AssetRepository get() {
    // The FrontendApi is fetched from its provider on each call, not at construction, and no
    // repository is kept, so every get() runs the module method again.
    return provideAssetRepository(module, frontendApiProvider.get());
  }

  public static DataModule_ProvideAssetRepositoryFactory create(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    return new DataModule_ProvideAssetRepositoryFactory(module, frontendApiProvider);
  }

  public static AssetRepository provideAssetRepository(DataModule instance,
      FrontendApi frontendApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetRepository(frontendApi));
  }
}
