/*
 * Provides the MvpErrorHandler from ScanModule. get() and the static method both call the module's
 * provideErrorHandler$app_prodRelease with no arguments, and a null result throws a
 * NullPointerException. Nothing is cached here; DaggerScanComponent wraps this factory in
 * DoubleCheck so it reuses one handler.
 */
package com.norbeto.ui.scanner.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final ScanModule module;

  public ScanModule_ProvideErrorHandler$app_prodReleaseFactory(ScanModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static ScanModule_ProvideErrorHandler$app_prodReleaseFactory create(ScanModule module) {
    return new ScanModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(ScanModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
