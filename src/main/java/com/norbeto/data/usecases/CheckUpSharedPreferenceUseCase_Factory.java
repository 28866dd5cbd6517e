/*
 * Builds CheckUpSharedPreferenceUseCase for injection from the shared-preference repository and
 * the feature toggle repository. get reads both providers in that order and hands them to
 * newInstance.
 */
package com.norbeto.data.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.SharedPreferenceRepository;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;

public final class CheckUpSharedPreferenceUseCase_Factory implements Factory<CheckUpSharedPreferenceUseCase> {
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  /**
   * Although the name ends in Impl, the declared type is FeatureToggleRepository, so any binding
   * for that type is accepted; nothing here ties the field to a particular implementation.
   */
  private final Provider<FeatureToggleRepository> featureToggleImplProvider;

  public CheckUpSharedPreferenceUseCase_Factory(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleImplProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.featureToggleImplProvider = featureToggleImplProvider;
  }

  @Override
  public CheckUpSharedPreferenceUseCase get() {
    return newInstance(sharedPreferenceRepositoryProvider.get(), featureToggleImplProvider.get());
  }

  public static CheckUpSharedPreferenceUseCase_Factory create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleImplProvider) {
    return new CheckUpSharedPreferenceUseCase_Factory(sharedPreferenceRepositoryProvider, featureToggleImplProvider);
  }

  /**
   * Argument order is preferences first, toggles second, matching the use case constructor.
   */
  public static CheckUpSharedPreferenceUseCase newInstance(
      SharedPreferenceRepository sharedPreferenceRepository,
      FeatureToggleRepository featureToggleImpl) {
    return new CheckUpSharedPreferenceUseCase(sharedPreferenceRepository, featureToggleImpl);
  }
}
