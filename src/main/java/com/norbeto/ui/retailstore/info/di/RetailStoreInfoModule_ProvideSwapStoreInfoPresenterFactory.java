/*
 * Turns the module's presenter method into a Factory. get() resolves the use case and error
 * handler from their providers and calls the static helper, which invokes the module and rejects a
 * null result. The component wraps this factory in DoubleCheck, so there it runs once per
 * component.
 */
package com.norbeto.ui.retailstore.info.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetSwapStore;
import com.norbeto.ui.retailstore.info.SwapStoreInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailStoreInfoModule_ProvideSwapStoreInfoPresenterFactory implements Factory<SwapStoreInfoPresenter> {
  private final RetailStoreInfoModule module;

  private final Provider<GetSwapStore> getSwapStoreProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public RetailStoreInfoModule_ProvideSwapStoreInfoPresenterFactory(RetailStoreInfoModule module,
      Provider<GetSwapStore> getSwapStoreProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getSwapStoreProvider = getSwapStoreProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public SwapStoreInfoPresenter get() {
    // Both providers are queried on every call. This factory adds no caching of its own, so the
    // sharing of the use case and handler comes from the providers passed in.
    return provideSwapStoreInfoPresenter(module, getSwapStoreProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static RetailStoreInfoModule_ProvideSwapStoreInfoPresenterFactory create(
      RetailStoreInfoModule module, Provider<GetSwapStore> getSwapStoreProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new RetailStoreInfoModule_ProvideSwapStoreInfoPresenterFactory(module, getSwapStoreProvider, mvpErrorHandlerProvider);
  }

  /**
   * Static so a caller holding the dependencies can build a presenter without a factory instance.
   */
  public static SwapStoreInfoPresenter provideSwapStoreInfoPresenter(RetailStoreInfoModule instance,
      GetSwapStore getSwapStore, MvpErrorHandler errorHandler) {
    // checkNotNullFromProvides throws if the module method returns null, so a null presenter never
    // reaches a fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideSwapStoreInfoPresenter(getSwapStore, errorHandler));
  }
}
