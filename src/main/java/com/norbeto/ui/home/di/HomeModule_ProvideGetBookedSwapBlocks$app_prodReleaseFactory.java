/*
 * Supplies GetBookedSwapBlocks by passing an AppointmentRepository, fetched from its provider, to
 * the matching HomeModule method. get() resolves the repository at call time, so a failing
 * provider surfaces then rather than at construction. get() and any caller that already holds a
 * repository share the same static method.
 */
package com.norbeto.ui.home.di;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.usecases.GetBookedSwapBlocks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory implements Factory<GetBookedSwapBlocks> {
  private final HomeModule module;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public HomeModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory(HomeModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.module = module;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetBookedSwapBlocks get() {
    return provideGetBookedSwapBlocks$app_prodRelease(module, appointmentRepositoryProvider.get());
  }

  public static HomeModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory create(
      HomeModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new HomeModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory(module, appointmentRepositoryProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException, so callers never receive
   * null.
   */
  public static GetBookedSwapBlocks provideGetBookedSwapBlocks$app_prodRelease(HomeModule instance,
      AppointmentRepository appointmentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetBookedSwapBlocks$app_prodRelease(appointmentRepository));
  }
}
