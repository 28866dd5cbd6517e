/*
 * Dagger factory that obtains a GetAutocompleteLocation from RetailStoreMapModule. It calls the
 * module's no-argument method on every get() and throws if the result is null.
 */
package com.norbeto.ui.retailstore.maps.di;

import com.norbeto.data.usecases.GetAutocompleteLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetailStoreMapModule_ProvidesGetAutocompleteLocation$app_prodReleaseFactory implements Factory<GetAutocompleteLocation> {
  private final RetailStoreMapModule module;

  public RetailStoreMapModule_ProvidesGetAutocompleteLocation$app_prodReleaseFactory(
      RetailStoreMapModule module) {
    this.module = module;
  }

  @Override
  public GetAutocompleteLocation get() {
    return providesGetAutocompleteLocation$app_prodRelease(module);
  }

  public static RetailStoreMapModule_ProvidesGetAutocompleteLocation$app_prodReleaseFactory create(
      RetailStoreMapModule module) {
    return new RetailStoreMapModule_ProvidesGetAutocompleteLocation$app_prodReleaseFactory(module);
  }

  /**
   * The static form lets a caller that already holds the module skip creating a factory. It
   * applies the same null check as get().
   */
  public static GetAutocompleteLocation providesGetAutocompleteLocation$app_prodRelease(
      RetailStoreMapModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesGetAutocompleteLocation$app_prodRelease());
  }
}
