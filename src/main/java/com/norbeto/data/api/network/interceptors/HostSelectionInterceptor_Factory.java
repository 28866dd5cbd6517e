package com.norbeto.data.api.network.interceptors;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.repositories.DeveloperModeRepository;

/**
 * Builds a new HostSelectionInterceptor on every get(), from the DeveloperModeRepository its
 * source yields at that moment.
 */
public final class HostSelectionInterceptor_Factory implements d_2 {
  private final a_2 developerModeRepositoryProvider;

  public HostSelectionInterceptor_Factory(a_2 developerModeRepositoryProvider) {
    this.developerModeRepositoryProvider = developerModeRepositoryProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    return newInstance((DeveloperModeRepository) developerModeRepositoryProvider.get());
  }

  /**
   * Only wraps the source; nothing is fetched until get().
   */
  public static HostSelectionInterceptor_Factory create(
      a_2 developerModeRepositoryProvider) {
    return new HostSelectionInterceptor_Factory(developerModeRepositoryProvider);
  }

  public static HostSelectionInterceptor newInstance(DeveloperModeRepository developerModeRepository) {
    return new HostSelectionInterceptor(developerModeRepository);
  }
}
