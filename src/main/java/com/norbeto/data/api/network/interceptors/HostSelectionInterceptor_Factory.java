/*
 * Dagger factory that builds a new HostSelectionInterceptor on every get, resolving the
 * DeveloperModeRepository from its provider at that moment rather than at construction. create
 * wraps the provider for the component, and newInstance builds directly from an already resolved
 * repository.
 */
package com.norbeto.data.api.network.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.DeveloperModeRepository;

public final class HostSelectionInterceptor_Factory implements Factory {
  private final Provider developerModeRepositoryProvider;

  public HostSelectionInterceptor_Factory(Provider developerModeRepositoryProvider) {
    this.developerModeRepositoryProvider = developerModeRepositoryProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    // A provider yielding another type fails here with ClassCastException.
    return newInstance((DeveloperModeRepository) developerModeRepositoryProvider.get());
  }

  public static HostSelectionInterceptor_Factory create(
      Provider developerModeRepositoryProvider) {
    return new HostSelectionInterceptor_Factory(developerModeRepositoryProvider);
  }

  public static HostSelectionInterceptor newInstance(DeveloperModeRepository developerModeRepository) {
    return new HostSelectionInterceptor(developerModeRepository);
  }
}
