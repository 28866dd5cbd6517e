/*
 * Supplies BookStoreAppointmentForAsset from SummaryModule. Each get asks the provider for a
 * StoreAppointmentRepository and calls the static provide method, which hands the repository to
 * the module and rejects a null result. The factory holds no cache; DaggerSummaryComponent wraps
 * it in DoubleCheck so one instance serves the whole component.
 */
package com.norbeto.ui.planswap.summary.di;

import com.norbeto.data.repositories.StoreAppointmentRepository;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointmentForAsset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_ProvideBookStoreAppointmentForAsset$app_prodReleaseFactory implements Factory<BookStoreAppointmentForAsset> {
  private final SummaryModule module;

  private final Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider;

  public SummaryModule_ProvideBookStoreAppointmentForAsset$app_prodReleaseFactory(
      SummaryModule module,
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider) {
    this.module = module;
    this.storeAppointmentRepositoryProvider = storeAppointmentRepositoryProvider;
  }

  @Override
  public BookStoreAppointmentForAsset get() {
    // The repository is fetched on every get, so a provider that returns fresh repositories yields
    // a use case over a fresh repository each time.
    return provideBookStoreAppointmentForAsset$app_prodRelease(module, storeAppointmentRepositoryProvider.get());
  }

  public static SummaryModule_ProvideBookStoreAppointmentForAsset$app_prodReleaseFactory create(
      SummaryModule module,
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider) {
    return new SummaryModule_ProvideBookStoreAppointmentForAsset$app_prodReleaseFactory(module, storeAppointmentRepositoryProvider);
  }

  public static BookStoreAppointmentForAsset provideBookStoreAppointmentForAsset$app_prodRelease(
      SummaryModule instance,
      StoreAppointmentRepository storeAppointmentRepository) {
    // Throws NullPointerException if the module method returns null, so a null binding fails when
    // the use case is first built.
    return Preconditions.checkNotNullFromProvides(instance.provideBookStoreAppointmentForAsset$app_prodRelease(storeAppointmentRepository));
  }
}
