/*
 * Supplies GetBookedSwapBlocks instances for dependency injection by handing an
 * AppointmentRepository, taken from a provider, to SelectSubscriptionModule. Each get() call asks
 * the repository provider for a value and passes it through the static helper, which throws
 * instead of returning null if the module method yields null.
 */
package com.norbeto.ui.selectsubscription.di;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.usecases.GetBookedSwapBlocks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectSubscriptionModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory implements Factory<GetBookedSwapBlocks> {
  private final SelectSubscriptionModule module;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public SelectSubscriptionModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory(
      SelectSubscriptionModule module, Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.module = module;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetBookedSwapBlocks get() {
    // The repository is fetched when get() runs, not when the factory is built, so the scoping of
    // the injected provider decides whether the same repository is reused across calls.
    return provideGetBookedSwapBlocks$app_prodRelease(
        module, appointmentRepositoryProvider.get());
  }

  public static SelectSubscriptionModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory create(
      SelectSubscriptionModule module, Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new SelectSubscriptionModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory(module, appointmentRepositoryProvider);
  }

  public static GetBookedSwapBlocks provideGetBookedSwapBlocks$app_prodRelease(
      SelectSubscriptionModule module, AppointmentRepository appointmentRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetBookedSwapBlocks$app_prodRelease(appointmentRepository));
  }
}
