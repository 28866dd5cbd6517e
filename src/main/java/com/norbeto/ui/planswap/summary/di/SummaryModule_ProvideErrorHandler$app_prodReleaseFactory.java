/*
 * Supplies an MvpErrorHandler by asking a SummaryModule instance for one. Both get() and the
 * static helper go through the same null check.
 */
package com.norbeto.ui.planswap.summary.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final SummaryModule module;

  public SummaryModule_ProvideErrorHandler$app_prodReleaseFactory(SummaryModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    // Nothing is cached here, so each get() asks the module for a handler again.
    return provideErrorHandler$app_prodRelease(module);
  }

  public static SummaryModule_ProvideErrorHandler$app_prodReleaseFactory create(
      SummaryModule module) {
    return new SummaryModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(SummaryModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
