package com.norbeto.data.repositories;

import C9.d_2;

import P9.a_2;

import com.norbeto.data.usecases.CheckUpSharedPreferenceUseCase;

import app.remoteconfig2.FeatureToggleRepository;

/**
 * Builds a new DeepLinksRepository on every get(), reading both sources each time.
 */
public final class DeepLinksRepository_Factory implements d_2 {
  private final a_2 featureToggleRepositoryProvider;

  /**
   * Despite the field name, its value is cast to CheckUpSharedPreferenceUseCase, not a repository.
   */
  private final a_2 checkUpSharedPreferenceRepositoryProvider;

  public DeepLinksRepository_Factory(a_2 featureToggleRepositoryProvider,
      a_2 checkUpSharedPreferenceRepositoryProvider) {
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.checkUpSharedPreferenceRepositoryProvider = checkUpSharedPreferenceRepositoryProvider;
  }

  @Override
  public DeepLinksRepository get() {
    // Both sources share one declared type, so swapping them compiles and then fails here at the
    // cast.
    return newInstance((FeatureToggleRepository) featureToggleRepositoryProvider.get(), (CheckUpSharedPreferenceUseCase) checkUpSharedPreferenceRepositoryProvider.get());
  }

  public static DeepLinksRepository_Factory create(
      a_2 featureToggleRepositoryProvider,
      a_2 checkUpSharedPreferenceRepositoryProvider) {
    return new DeepLinksRepository_Factory(featureToggleRepositoryProvider, checkUpSharedPreferenceRepositoryProvider);
  }

  public static DeepLinksRepository newInstance(FeatureToggleRepository featureToggleRepository,
      CheckUpSharedPreferenceUseCase checkUpSharedPreferenceUseCase) {
    return new DeepLinksRepository(featureToggleRepository, checkUpSharedPreferenceUseCase);
  }
}
