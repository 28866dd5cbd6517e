/*
 * Supplies MvpErrorHandler from OpeningHoursModule, which needs no other dependency. get simply
 * calls the module each time and rejects a null result with NullPointerException.
 */
package com.norbeto.ui.retailstore.openingHours.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpeningHoursModule_ProvidesMvpErrorHandlerFactory implements Factory<MvpErrorHandler> {
  private final OpeningHoursModule module;

  public OpeningHoursModule_ProvidesMvpErrorHandlerFactory(OpeningHoursModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return providesMvpErrorHandler(module);
  }

  public static OpeningHoursModule_ProvidesMvpErrorHandlerFactory create(
      OpeningHoursModule module) {
    return new OpeningHoursModule_ProvidesMvpErrorHandlerFactory(module);
  }

  /**
   * The module builds a new handler on every call, so sharing one comes only from a caching
   * wrapper such as the component's DoubleCheck.
   */
  public static MvpErrorHandler providesMvpErrorHandler(OpeningHoursModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesMvpErrorHandler());
  }
}
