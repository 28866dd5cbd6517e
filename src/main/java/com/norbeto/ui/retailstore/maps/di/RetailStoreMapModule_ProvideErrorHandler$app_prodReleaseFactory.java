/*
 * Dagger factory for the MvpErrorHandler from RetailStoreMapModule. Both get() and the static
 * method call the module's provideErrorHandler$app_prodRelease and throw if it returns null.
 * DaggerRetailStoreMapComponent wraps create's result in DoubleCheck, so there the module method
 * runs at most once.
 */
package com.norbeto.ui.retailstore.maps.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetailStoreMapModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final RetailStoreMapModule module;

  public RetailStoreMapModule_ProvideErrorHandler$app_prodReleaseFactory(
      RetailStoreMapModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static RetailStoreMapModule_ProvideErrorHandler$app_prodReleaseFactory create(
      RetailStoreMapModule module) {
    return new RetailStoreMapModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(RetailStoreMapModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideErrorHandler$app_prodRelease());
  }
}
