/*
 * Creates MiveNiaViewModel instances for Dagger. The factory is built once, through create() or
 * its constructor, with six providers. Every get() call takes one value from each of them in
 * declaration order and passes the six to newInstance(), which alone calls the view model's
 * constructor. Code that already has the dependencies can call newInstance() directly and skip the
 * providers.
 */
package com.norbeto.presentation.ui.get_help.pick_swap_store;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.planning_engine.UsePlannerEngineForAppointmentFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MiveNiaViewModel from six providers kept for the factory's lifetime. Holding
 * providers rather than instances defers every lookup until get().
 */
public final class MiveNiaViewModel_Factory implements Factory<MiveNiaViewModel> {
  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<UsePlannerEngineForAppointmentFlowUseCase> usePlannerEngineForAppointmentFlowUseCaseProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  /**
   * Typed as FeatureToggleRepository, so newInstance() receives the value through that type
   * whatever object the provider returns.
   */
  private final Provider<FeatureToggleRepository> featureToggleImplProvider;

  public MiveNiaViewModel_Factory(
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUser> getUserProvider, Provider<StoreRepository> storeRepositoryProvider,
      Provider<UsePlannerEngineForAppointmentFlowUseCase> usePlannerEngineForAppointmentFlowUseCaseProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleImplProvider) {
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.getUserProvider = getUserProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.usePlannerEngineForAppointmentFlowUseCaseProvider = usePlannerEngineForAppointmentFlowUseCaseProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.featureToggleImplProvider = featureToggleImplProvider;
  }

  @Override
  public MiveNiaViewModel get() {
    // The six providers are queried left to right, once each, so each call to get() triggers six
    // lookups. An exception from any provider ends the call before the constructor runs, and any
    // provider already queried has still done its work.
    return newInstance(getSelectedSubscriptionProvider.get(), getUserProvider.get(), storeRepositoryProvider.get(), usePlannerEngineForAppointmentFlowUseCaseProvider.get(), planningSwapRepositoryProvider.get(), featureToggleImplProvider.get());
  }

  public static MiveNiaViewModel_Factory create(
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUser> getUserProvider, Provider<StoreRepository> storeRepositoryProvider,
      Provider<UsePlannerEngineForAppointmentFlowUseCase> usePlannerEngineForAppointmentFlowUseCaseProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleImplProvider) {
    // Equivalent to the constructor; the result keeps the providers and resolves nothing yet.
    return new MiveNiaViewModel_Factory(getSelectedSubscriptionProvider, getUserProvider, storeRepositoryProvider, usePlannerEngineForAppointmentFlowUseCaseProvider, planningSwapRepositoryProvider, featureToggleImplProvider);
  }

  /**
   * Values go to MiveNiaViewModel's constructor positionally and unchanged, with no null checks
   * here.
   */
  public static MiveNiaViewModel newInstance(GetSelectedSubscription getSelectedSubscription,
      GetUser getUser, StoreRepository storeRepository,
      UsePlannerEngineForAppointmentFlowUseCase usePlannerEngineForAppointmentFlowUseCase,
      PlanningSwapRepository planningSwapRepository,
      FeatureToggleRepository featureToggleRepository) {
    return new MiveNiaViewModel(getSelectedSubscription, getUser, storeRepository, usePlannerEngineForAppointmentFlowUseCase, planningSwapRepository, featureToggleRepository);
  }
}
