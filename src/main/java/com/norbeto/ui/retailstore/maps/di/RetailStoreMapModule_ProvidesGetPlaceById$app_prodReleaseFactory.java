/*
 * Dagger factory that obtains a GetPlaceById from RetailStoreMapModule. It calls the module's
 * no-argument method on every get() and throws if that returns null.
 */
package com.norbeto.ui.retailstore.maps.di;

import com.norbeto.data.usecases.GetPlaceById;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetailStoreMapModule_ProvidesGetPlaceById$app_prodReleaseFactory implements Factory<GetPlaceById> {
  private final RetailStoreMapModule module;

  public RetailStoreMapModule_ProvidesGetPlaceById$app_prodReleaseFactory(
      RetailStoreMapModule module) {
    this.module = module;
  }

  @Override
  public GetPlaceById get() {
    return providesGetPlaceById$app_prodRelease(module);
  }

  public static RetailStoreMapModule_ProvidesGetPlaceById$app_prodReleaseFactory create(
      RetailStoreMapModule module) {
    return new RetailStoreMapModule_ProvidesGetPlaceById$app_prodReleaseFactory(module);
  }

  /**
   * Static form with the same null check, for callers that hold the module directly.
   */
  public static GetPlaceById providesGetPlaceById$app_prodRelease(RetailStoreMapModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesGetPlaceById$app_prodRelease());
  }
}
