/*
 * Builds LormeNexViewModel instances for dependency injection from nine providers, one per
 * constructor argument, captured when the factory is made. Each get() resolves every provider once
 * and hands the results, among them a SavedStateHandle and a FeatureToggleRepository, to
 * newInstance, which calls the constructor. The static create method makes a factory from
 * providers, while newInstance builds the view model directly from resolved objects.
 */
package com.norbeto.presentation.ui.get_help.choose_field_address;

import androidx.lifecycle.SavedStateHandle;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LocationIsInsideServiceArea;
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase;
import com.norbeto.data.usecases.planning_engine.GetLocationInsideServiceAreaUseCase;
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument of LormeNexViewModel and builds a new
 * instance each time get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LormeNexViewModel_Factory implements Factory<LormeNexViewModel> {
  // Keeping providers instead of values defers every lookup to get(); whether a provider returns a
  // shared or a fresh object depends on how that dependency is bound.
  private final Provider<GetUserHomeLocationUseCase> getUserHomeLocationUseCaseProvider;

  private final Provider<GetLocationInsideServiceAreaUseCase> getLocationInsideServiceAreaUseCaseProvider;

  // The name of this field differs from its type, LocationIsInsideServiceArea, so when wiring by
  // hand, match arguments by type and position rather than by name.
  private final Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaForOldEngineProvider;

  private final Provider<CreatePlanningEngineAppointmentUseCase> createPlanningEngineAppointmentUseCaseProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  // The SavedStateHandle comes through a provider like the others, so each get() passes whichever
  // handle that provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUser> getUserProvider;

  // Named featureToggle, but it holds a FeatureToggleRepository provider. It is the ninth and last
  // constructor argument in every method here.
  private final Provider<FeatureToggleRepository> featureToggleProvider;

  // Just assigns the nine providers without calling any of them, so creating the factory resolves
  // no dependency.
  public LormeNexViewModel_Factory(
      Provider<GetUserHomeLocationUseCase> getUserHomeLocationUseCaseProvider,
      Provider<GetLocationInsideServiceAreaUseCase> getLocationInsideServiceAreaUseCaseProvider,
      Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaForOldEngineProvider,
      Provider<CreatePlanningEngineAppointmentUseCase> createPlanningEngineAppointmentUseCaseProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetUser> getUserProvider,
      Provider<FeatureToggleRepository> featureToggleProvider) {
    this.getUserHomeLocationUseCaseProvider = getUserHomeLocationUseCaseProvider;
    this.getLocationInsideServiceAreaUseCaseProvider = getLocationInsideServiceAreaUseCaseProvider;
    this.getLocationIsInsideServiceAreaForOldEngineProvider = getLocationIsInsideServiceAreaForOldEngineProvider;
    this.createPlanningEngineAppointmentUseCaseProvider = createPlanningEngineAppointmentUseCaseProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserProvider = getUserProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public LormeNexViewModel get() {
    // Java evaluates the arguments left to right, so each provider is called once in constructor
    // order. An exception from any provider propagates and stops construction. Each successful
    // call yields a new view model.
    return newInstance(getUserHomeLocationUseCaseProvider.get(), getLocationInsideServiceAreaUseCaseProvider.get(), getLocationIsInsideServiceAreaForOldEngineProvider.get(), createPlanningEngineAppointmentUseCaseProvider.get(), planningSwapRepositoryProvider.get(), planningEngineRepositoryProvider.get(), savedStateHandleProvider.get(), getUserProvider.get(), featureToggleProvider.get());
  }

  // Static entry point returning a new factory for each call, taking providers in the same order
  // as the constructor.
  public static LormeNexViewModel_Factory create(
      Provider<GetUserHomeLocationUseCase> getUserHomeLocationUseCaseProvider,
      Provider<GetLocationInsideServiceAreaUseCase> getLocationInsideServiceAreaUseCaseProvider,
      Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaForOldEngineProvider,
      Provider<CreatePlanningEngineAppointmentUseCase> createPlanningEngineAppointmentUseCaseProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetUser> getUserProvider,
      Provider<FeatureToggleRepository> featureToggleProvider) {
    return new LormeNexViewModel_Factory(getUserHomeLocationUseCaseProvider, getLocationInsideServiceAreaUseCaseProvider, getLocationIsInsideServiceAreaForOldEngineProvider, createPlanningEngineAppointmentUseCaseProvider, planningSwapRepositoryProvider, planningEngineRepositoryProvider, savedStateHandleProvider, getUserProvider, featureToggleProvider);
  }

  // Builds the view model from objects already resolved, without providers. The nine parameters
  // follow the LormeNexViewModel constructor order exactly, since they are forwarded to it
  // unchanged.
  public static LormeNexViewModel newInstance(
      GetUserHomeLocationUseCase getUserHomeLocationUseCase,
      GetLocationInsideServiceAreaUseCase getLocationInsideServiceAreaUseCase,
      LocationIsInsideServiceArea getLocationIsInsideServiceAreaForOldEngine,
      CreatePlanningEngineAppointmentUseCase createPlanningEngineAppointmentUseCase,
      PlanningSwapRepository planningSwapRepository,
      PlanningEngineRepository planningEngineRepository, SavedStateHandle savedStateHandle,
      GetUser getUser, FeatureToggleRepository featureToggle) {
    return new LormeNexViewModel(getUserHomeLocationUseCase, getLocationInsideServiceAreaUseCase, getLocationIsInsideServiceAreaForOldEngine, createPlanningEngineAppointmentUseCase, planningSwapRepository, planningEngineRepository, savedStateHandle, getUser, featureToggle);
  }
}
