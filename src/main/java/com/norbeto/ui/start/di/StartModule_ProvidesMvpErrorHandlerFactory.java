/*
 * Creates an MvpErrorHandler through the module's providesMvpErrorHandler, which needs only the
 * module and its view, not any providers. get returns a new handler on each call, and a null
 * result throws.
 */
package com.norbeto.ui.start.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartModule_ProvidesMvpErrorHandlerFactory implements Factory<MvpErrorHandler> {
  private final StartModule module;

  public StartModule_ProvidesMvpErrorHandlerFactory(StartModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return providesMvpErrorHandler(module);
  }

  public static StartModule_ProvidesMvpErrorHandlerFactory create(StartModule module) {
    return new StartModule_ProvidesMvpErrorHandlerFactory(module);
  }

  public static MvpErrorHandler providesMvpErrorHandler(StartModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMvpErrorHandler());
  }
}
