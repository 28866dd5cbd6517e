/*
 * Supplies the MvpErrorHandler by calling the module's provideErrorHandler method. That method
 * takes no arguments, so the factory keeps only the module and no providers.
 */
package com.norbeto.ui.planswap.appointmenttimeblock.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseAppointmentTimeBlockModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final ChooseAppointmentTimeBlockModule module;

  public ChooseAppointmentTimeBlockModule_ProvideErrorHandler$app_prodReleaseFactory(
      ChooseAppointmentTimeBlockModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    // Calls the module method again on every get(), so a single shared handler exists only if the
    // module or its binding keeps one.
    return provideErrorHandler$app_prodRelease(module);
  }

  public static ChooseAppointmentTimeBlockModule_ProvideErrorHandler$app_prodReleaseFactory create(
      ChooseAppointmentTimeBlockModule module) {
    return new ChooseAppointmentTimeBlockModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(
      ChooseAppointmentTimeBlockModule instance) {
    // A null from the module raises a NullPointerException here instead of handing a null error
    // handler to its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
