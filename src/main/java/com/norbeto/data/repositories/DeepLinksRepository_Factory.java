/*
 * Dagger factory for DeepLinksRepository that combines a FeatureToggleRepository and a
 * CheckUpSharedPreferenceUseCase, resolving both from providers on each get into a new repository.
 * create only stores the providers, and newInstance builds from dependencies already resolved.
 */
package com.norbeto.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.usecases.CheckUpSharedPreferenceUseCase;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;

public final class DeepLinksRepository_Factory implements Factory {
  private final Provider featureToggleRepositoryProvider;

  /**
   * Despite its name, this provider is cast to CheckUpSharedPreferenceUseCase, so it must be bound
   * to that use case, not to a repository.
   */
  private final Provider checkUpSharedPreferenceRepositoryProvider;

  public DeepLinksRepository_Factory(Provider featureToggleRepositoryProvider,
      Provider checkUpSharedPreferenceRepositoryProvider) {
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.checkUpSharedPreferenceRepositoryProvider = checkUpSharedPreferenceRepositoryProvider;
  }

  @Override
  public DeepLinksRepository get() {
    // Feature toggles come first, matching the constructor.
    return newInstance((FeatureToggleRepository) featureToggleRepositoryProvider.get(), (CheckUpSharedPreferenceUseCase) checkUpSharedPreferenceRepositoryProvider.get());
  }

  public static DeepLinksRepository_Factory create(
      Provider featureToggleRepositoryProvider,
      Provider checkUpSharedPreferenceRepositoryProvider) {
    return new DeepLinksRepository_Factory(featureToggleRepositoryProvider, checkUpSharedPreferenceRepositoryProvider);
  }

  public static DeepLinksRepository newInstance(FeatureToggleRepository featureToggleRepository,
      CheckUpSharedPreferenceUseCase checkUpSharedPreferenceUseCase) {
    return new DeepLinksRepository(featureToggleRepository, checkUpSharedPreferenceUseCase);
  }
}
