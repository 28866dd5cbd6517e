/*
 * Creates ChangePassword use cases from an AuthRepository provider and a FeatureToggleRepository
 * provider. Both providers are kept from construction and are read together in get. get hands the
 * results to newInstance, which is the only path to the ChangePassword constructor here.
 */
package com.norbeto.data.usecases.changepassword;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;
import com.norbeto.data.repositories.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePassword_Factory implements Factory<ChangePassword> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleProvider;

  public ChangePassword_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public ChangePassword get() {
    // The auth repository is resolved before the feature toggle, so a failure in the first leaves
    // the second unread. Each call returns a new object.
    return newInstance(authRepositoryProvider.get(), featureToggleProvider.get());
  }

  public static ChangePassword_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleProvider) {
    return new ChangePassword_Factory(authRepositoryProvider, featureToggleProvider);
  }

  public static ChangePassword newInstance(AuthRepository authRepository,
      FeatureToggleRepository featureToggle) {
    return new ChangePassword(authRepository, featureToggle);
  }
}
