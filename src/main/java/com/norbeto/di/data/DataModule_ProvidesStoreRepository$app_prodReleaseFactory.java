package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.StoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesStoreRepository$app_prodReleaseFactory implements Factory<StoreRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  public DataModule_ProvidesStoreRepository$app_prodReleaseFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public StoreRepository get() {
    // The API is obtained per call rather than held from construction, and the module method runs
    // each time.
    return providesStoreRepository$app_prodRelease(module, frontendApiProvider.get());
  }

  /**
   * Only wraps the constructor. Both ways of building the factory are equivalent.
   */
  public static DataModule_ProvidesStoreRepository$app_prodReleaseFactory create(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    return new DataModule_ProvidesStoreRepository$app_prodReleaseFactory(module, frontendApiProvider);
  }

  public static StoreRepository providesStoreRepository$app_prodRelease(DataModule instance,
      FrontendApi frontendApi) {
    // Rejects a null from the module with NullPointerException instead of injecting it.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreRepository$app_prodRelease(frontendApi));
  }
}
