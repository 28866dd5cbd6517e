/*
 * Supplies a StoreLocationsCacheRepository straight from the DataModule, and since it needs no
 * other dependency the factory holds only the module.
 */
package com.norbeto.di.data;

import com.norbeto.data.repositories.StoreLocationsCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesStoreLocationsCacheRepository$app_prodReleaseFactory implements Factory<StoreLocationsCacheRepository> {
  private final DataModule module;

  public DataModule_ProvidesStoreLocationsCacheRepository$app_prodReleaseFactory(
      DataModule module) {
    this.module = module;
  }

  @Override
  public StoreLocationsCacheRepository get() {
    // With no providers to query, get() forwards the stored module to the static helper on every
    // call.
    return providesStoreLocationsCacheRepository$app_prodRelease(module);
  }

  public static DataModule_ProvidesStoreLocationsCacheRepository$app_prodReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidesStoreLocationsCacheRepository$app_prodReleaseFactory(module);
  }

  public static StoreLocationsCacheRepository providesStoreLocationsCacheRepository$app_prodRelease(
      DataModule instance) {
    // A null result from the module method raises a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreLocationsCacheRepository$app_prodRelease());
  }
}
