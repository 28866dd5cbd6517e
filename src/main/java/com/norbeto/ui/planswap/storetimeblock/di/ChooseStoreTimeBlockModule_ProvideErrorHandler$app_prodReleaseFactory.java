/*
 * Supplies an MvpErrorHandler by calling the module's provideErrorHandler method, which takes no
 * dependencies. get() delegates to the static method, so the same null check applies whether or
 * not an instance of this class is used.
 */
package com.norbeto.ui.planswap.storetimeblock.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseStoreTimeBlockModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final ChooseStoreTimeBlockModule module;

  public ChooseStoreTimeBlockModule_ProvideErrorHandler$app_prodReleaseFactory(
      ChooseStoreTimeBlockModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static ChooseStoreTimeBlockModule_ProvideErrorHandler$app_prodReleaseFactory create(
      ChooseStoreTimeBlockModule module) {
    return new ChooseStoreTimeBlockModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(
      ChooseStoreTimeBlockModule instance) {
    // A null returned by the module becomes a NullPointerException here, not a null error handler.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
