/*
 * Builds ChurnOfferVisibilityUseCase for injection. Its only dependency is typed as
 * OffersRepository, not as the OffersRepositoryImpl built above, so the graph decides which
 * implementation is passed.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.offers.OffersRepository;

public final class ChurnOfferVisibilityUseCase_Factory implements Factory<ChurnOfferVisibilityUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public ChurnOfferVisibilityUseCase_Factory(
      Provider<OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public ChurnOfferVisibilityUseCase get() {
    // Reads the provider on each call and returns a new use case every time.
    return newInstance(offersRepositoryProvider.get());
  }

  public static ChurnOfferVisibilityUseCase_Factory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new ChurnOfferVisibilityUseCase_Factory(offersRepositoryProvider);
  }

  public static ChurnOfferVisibilityUseCase newInstance(OffersRepository offersRepository) {
    return new ChurnOfferVisibilityUseCase(offersRepository);
  }
}
