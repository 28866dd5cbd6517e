/*
 * Dagger factory for BookStoreAppointment that holds one provider for a PlanningSwapRepository and
 * one for a FeatureToggleRepository. Each get pulls an instance from both providers and hands them
 * to newInstance. newInstance calls the constructor with the planning-swap repository first and
 * the feature-toggle repository second.
 */
package com.norbeto.data.usecases.storeappointment;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;

public final class BookStoreAppointment_Factory implements Factory<BookStoreAppointment> {
  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleProvider;

  public BookStoreAppointment_Factory(
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleProvider) {
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public BookStoreAppointment get() {
    // Both providers are resolved on every call, so whether the two dependencies are shared is
    // decided by the providers passed to create, not by this class.
    return newInstance(planningSwapRepositoryProvider.get(), featureToggleProvider.get());
  }

  public static BookStoreAppointment_Factory create(
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleProvider) {
    return new BookStoreAppointment_Factory(planningSwapRepositoryProvider, featureToggleProvider);
  }

  public static BookStoreAppointment newInstance(
      PlanningSwapRepository planningSwapRepository, FeatureToggleRepository featureToggleProvider) {
    return new BookStoreAppointment(planningSwapRepository, featureToggleProvider);
  }
}
