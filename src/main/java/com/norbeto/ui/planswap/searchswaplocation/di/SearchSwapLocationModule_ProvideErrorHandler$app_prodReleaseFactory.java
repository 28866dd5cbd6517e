/*
 * Supplies the screen's MvpErrorHandler by calling the module's provider method. get uses the
 * stored module, and the static method lets a caller pass a module directly. Both paths go through
 * the static method, which creates a new handler on each call; the component adds caching by
 * wrapping this factory in DoubleCheck.
 */
package com.norbeto.ui.planswap.searchswaplocation.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSwapLocationModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final SearchSwapLocationModule module;

  public SearchSwapLocationModule_ProvideErrorHandler$app_prodReleaseFactory(
      SearchSwapLocationModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static SearchSwapLocationModule_ProvideErrorHandler$app_prodReleaseFactory create(
      SearchSwapLocationModule module) {
    return new SearchSwapLocationModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(
      SearchSwapLocationModule instance) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
