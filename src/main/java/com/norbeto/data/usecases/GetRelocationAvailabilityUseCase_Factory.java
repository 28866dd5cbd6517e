package com.norbeto.data.usecases;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.repositories.talnevan.ObbeRaRepository;

/**
 * Supplies GetRelocationAvailabilityUseCase with a moving-house repository and a
 * GetLocationFromAddress. Each get() builds a fresh instance.
 */
public final class GetRelocationAvailabilityUseCase_Factory implements d_2<GetRelocationAvailabilityUseCase> {
  private final a_2<ObbeRaRepository> obbeRaRepositoryProvider;

  private final a_2<GetLocationFromAddress> getLocationFromAddressProvider;

  public GetRelocationAvailabilityUseCase_Factory(
      a_2<ObbeRaRepository> obbeRaRepositoryProvider,
      a_2<GetLocationFromAddress> getLocationFromAddressProvider) {
    this.obbeRaRepositoryProvider = obbeRaRepositoryProvider;
    this.getLocationFromAddressProvider = getLocationFromAddressProvider;
  }

  @Override
  public GetRelocationAvailabilityUseCase get() {
    // The repository comes first, then the address lookup. The two types differ, so swapping them
    // fails to compile rather than silently miswiring.
    return newInstance(obbeRaRepositoryProvider.get(), getLocationFromAddressProvider.get());
  }

  public static GetRelocationAvailabilityUseCase_Factory create(
      a_2<ObbeRaRepository> obbeRaRepositoryProvider,
      a_2<GetLocationFromAddress> getLocationFromAddressProvider) {
    return new GetRelocationAvailabilityUseCase_Factory(obbeRaRepositoryProvider, getLocationFromAddressProvider);
  }

  public static GetRelocationAvailabilityUseCase newInstance(
      ObbeRaRepository obbeRaRepository, GetLocationFromAddress getLocationFromAddress) {
    return new GetRelocationAvailabilityUseCase(obbeRaRepository, getLocationFromAddress);
  }
}
