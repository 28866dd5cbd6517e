/*
 * Builds GetRelocationAvailabilityUseCase objects for Dagger from two providers: one for
 * ObbeRaRepository and one for the GetLocationFromAddress use case. get() pulls one value from
 * each provider and forwards them to newInstance, which calls the constructor directly. create()
 * is the static entry point that wraps the providers without resolving either of them.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.talnevan.ObbeRaRepository;

public final class GetRelocationAvailabilityUseCase_Factory implements Factory<GetRelocationAvailabilityUseCase> {
  private final Provider<ObbeRaRepository> obbeRaRepositoryProvider;

  private final Provider<GetLocationFromAddress> getLocationFromAddressProvider;

  public GetRelocationAvailabilityUseCase_Factory(
      Provider<ObbeRaRepository> obbeRaRepositoryProvider,
      Provider<GetLocationFromAddress> getLocationFromAddressProvider) {
    this.obbeRaRepositoryProvider = obbeRaRepositoryProvider;
    // Providers are held unresolved, so nothing is fetched until get() runs.
    this.getLocationFromAddressProvider = getLocationFromAddressProvider;
  }

  @Override
  public GetRelocationAvailabilityUseCase get() {
    // Repository is obtained before the address lookup, matching the parameter order newInstance
    // expects; every call constructs a new use case.
    return newInstance(obbeRaRepositoryProvider.get(), getLocationFromAddressProvider.get());
  }

  public static GetRelocationAvailabilityUseCase_Factory create(
      Provider<ObbeRaRepository> obbeRaRepositoryProvider,
      Provider<GetLocationFromAddress> getLocationFromAddressProvider) {
    return new GetRelocationAvailabilityUseCase_Factory(obbeRaRepositoryProvider, getLocationFromAddressProvider);
  }

  /**
   * Usable without Dagger, for example in tests, by passing ready objects straight to the
   * constructor.
   */
  public static GetRelocationAvailabilityUseCase newInstance(
      ObbeRaRepository obbeRaRepository, GetLocationFromAddress getLocationFromAddress) {
    return new GetRelocationAvailabilityUseCase(obbeRaRepository, getLocationFromAddress);
  }
}
