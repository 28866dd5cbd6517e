/*
 * Supplies the MvpErrorHandler by calling SwapDetailModule with no other dependencies; each get()
 * asks the module again unless a caching provider wraps it.
 */
package com.norbeto.ui.home.swapdetail.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwapDetailModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final SwapDetailModule module;

  public SwapDetailModule_ProvideErrorHandler$app_prodReleaseFactory(SwapDetailModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static SwapDetailModule_ProvideErrorHandler$app_prodReleaseFactory create(
      SwapDetailModule module) {
    return new SwapDetailModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(SwapDetailModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideErrorHandler$app_prodRelease());
  }
}
