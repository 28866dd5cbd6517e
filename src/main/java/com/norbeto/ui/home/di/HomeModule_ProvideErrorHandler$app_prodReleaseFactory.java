/*
 * Supplies the MvpErrorHandler by calling the no-argument method on HomeModule. get() calls the
 * module each time; any caching comes from the DoubleCheck wrapper in DaggerHomeComponent. A null
 * result from the module raises a NullPointerException instead of being returned.
 */
package com.norbeto.ui.home.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final HomeModule module;

  public HomeModule_ProvideErrorHandler$app_prodReleaseFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static HomeModule_ProvideErrorHandler$app_prodReleaseFactory create(HomeModule module) {
    return new HomeModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
