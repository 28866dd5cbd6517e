/*
 * Creates the ScanPresenter by handing ScanModule a GetAsset use case and an MvpErrorHandler, each
 * taken from its provider on every get(). The static provideScanPresenter makes the module call
 * and rejects a null presenter, so it can also be used with arguments already in hand.
 */
package com.norbeto.ui.scanner.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetAsset;
import com.norbeto.ui.scanner.ScanPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanModule_ProvideScanPresenterFactory implements Factory<ScanPresenter> {
  private final ScanModule module;

  private final Provider<GetAsset> getAssetUseCaseProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public ScanModule_ProvideScanPresenterFactory(ScanModule module,
      Provider<GetAsset> getAssetUseCaseProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getAssetUseCaseProvider = getAssetUseCaseProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public ScanPresenter get() {
    // The argument order must match the module method: use case first, then error handler. Within
    // DaggerScanComponent both providers are memoized, so repeated calls reuse the same
    // dependencies.
    return provideScanPresenter(module, getAssetUseCaseProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static ScanModule_ProvideScanPresenterFactory create(ScanModule module,
      Provider<GetAsset> getAssetUseCaseProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new ScanModule_ProvideScanPresenterFactory(module, getAssetUseCaseProvider, mvpErrorHandlerProvider);
  }

  public static ScanPresenter provideScanPresenter(ScanModule instance, GetAsset getAssetUseCase,
      MvpErrorHandler mvpErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideScanPresenter(getAssetUseCase, mvpErrorHandler));
  }
}
