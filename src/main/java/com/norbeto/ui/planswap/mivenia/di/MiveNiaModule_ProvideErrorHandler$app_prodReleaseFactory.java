/*
 * Supplies an MvpErrorHandler by calling the module's error handler method, with no other
 * dependencies. get() defers to the static helper, which calls the module each time and throws a
 * NullPointerException if it returns null. Any caching comes only from the DoubleCheck that the
 * component wraps around this factory.
 */
package com.norbeto.ui.planswap.mivenia.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiveNiaModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final MiveNiaModule module;

  public MiveNiaModule_ProvideErrorHandler$app_prodReleaseFactory(
      MiveNiaModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static MiveNiaModule_ProvideErrorHandler$app_prodReleaseFactory create(
      MiveNiaModule module) {
    return new MiveNiaModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(MiveNiaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
