/*
 * Adapts the module method that builds GetBookedSwapBlocks into a Factory. get() pulls an
 * AppointmentRepository from the held provider, then passes it to the module. Nothing is cached
 * here, so every get() asks both the repository provider and the module afresh.
 */
package com.norbeto.ui.account.di;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.usecases.GetBookedSwapBlocks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory implements Factory<GetBookedSwapBlocks> {
  private final AccountModule module;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public AccountModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory(AccountModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.module = module;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetBookedSwapBlocks get() {
    // The repository provider is read only inside get(), so constructing or creating the factory
    // never touches it.
    return provideGetBookedSwapBlocks$app_prodRelease(module, appointmentRepositoryProvider.get());
  }

  public static AccountModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory create(
      AccountModule module, Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new AccountModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory(module, appointmentRepositoryProvider);
  }

  public static GetBookedSwapBlocks provideGetBookedSwapBlocks$app_prodRelease(AccountModule instance,
      AppointmentRepository appointmentRepository) {
    // The static form lets a caller that already holds a repository skip the provider; a null
    // result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBookedSwapBlocks$app_prodRelease(appointmentRepository));
  }
}
