/*
 * Turns the module's error-handler method into a Factory with no provider inputs; each get()
 * delegates to the module through a static helper that rejects null.
 */
package com.norbeto.ui.retailstore.info.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetailStoreInfoModule_ProvidesMvpErrorHandlerFactory implements Factory<MvpErrorHandler> {
  private final RetailStoreInfoModule module;

  public RetailStoreInfoModule_ProvidesMvpErrorHandlerFactory(RetailStoreInfoModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    // Unwrapped, every call makes a new handler, since the module method constructs one each time.
    // The component wraps this factory in DoubleCheck to share one handler.
    return providesMvpErrorHandler(module);
  }

  public static RetailStoreInfoModule_ProvidesMvpErrorHandlerFactory create(
      RetailStoreInfoModule module) {
    return new RetailStoreInfoModule_ProvidesMvpErrorHandlerFactory(module);
  }

  public static MvpErrorHandler providesMvpErrorHandler(RetailStoreInfoModule instance) {
    // A null handler from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesMvpErrorHandler());
  }
}
