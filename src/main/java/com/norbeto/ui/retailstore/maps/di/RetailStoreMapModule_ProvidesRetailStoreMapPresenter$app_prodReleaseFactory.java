/*
 * Supplies a RetailStoreMapPresenter for injection by delegating to RetailStoreMapModule. On every
 * call, get() pulls a GetStores and an MvpErrorHandler from the held providers and passes them to
 * the module's provides method. Whether those inputs are shared or new therefore depends on how
 * the providers were wrapped. The static method lets a caller that already holds both arguments
 * skip the providers.
 */
package com.norbeto.ui.retailstore.maps.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetStores;
import com.norbeto.ui.retailstore.maps.RetailStoreMapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailStoreMapModule_ProvidesRetailStoreMapPresenter$app_prodReleaseFactory implements Factory<RetailStoreMapPresenter> {
  private final RetailStoreMapModule module;

  /**
   * Kept as providers rather than values, so each get() obtains its inputs at call time, not when
   * the factory is built.
   */
  private final Provider<GetStores> getStoresProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public RetailStoreMapModule_ProvidesRetailStoreMapPresenter$app_prodReleaseFactory(
      RetailStoreMapModule module, Provider<GetStores> getStoresProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getStoresProvider = getStoresProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public RetailStoreMapPresenter get() {
    return providesRetailStoreMapPresenter$app_prodRelease(module, getStoresProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static RetailStoreMapModule_ProvidesRetailStoreMapPresenter$app_prodReleaseFactory create(
      RetailStoreMapModule module, Provider<GetStores> getStoresProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new RetailStoreMapModule_ProvidesRetailStoreMapPresenter$app_prodReleaseFactory(module, getStoresProvider, mvpErrorHandlerProvider);
  }

  public static RetailStoreMapPresenter providesRetailStoreMapPresenter$app_prodRelease(
      RetailStoreMapModule module, GetStores getStores, MvpErrorHandler mvpErrorHandler) {
    // Throws NullPointerException if the module method returns null, so a null presenter never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.providesRetailStoreMapPresenter$app_prodRelease(getStores, mvpErrorHandler));
  }
}
