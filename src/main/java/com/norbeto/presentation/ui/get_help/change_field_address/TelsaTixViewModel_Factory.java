/*
 * Builds TelsaTixViewModel instances for dependency injection from eight providers, one per
 * constructor argument, captured when the factory is made. Each get() resolves every provider once
 * and passes the results, including a SavedStateHandle, to newInstance, which calls the
 * constructor. The static create method makes a factory from providers, and newInstance builds the
 * view model straight from resolved objects.
 */
package com.norbeto.presentation.ui.get_help.change_field_address;

import androidx.lifecycle.SavedStateHandle;

import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetLocationFromAddress;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LocationIsInsideServiceArea;
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase;
import com.norbeto.data.usecases.planning_engine.GetLocationInsideServiceAreaUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument of TelsaTixViewModel and builds a new
 * instance each time get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TelsaTixViewModel_Factory implements Factory<TelsaTixViewModel> {
  // Providers are stored instead of values so that dependencies are fetched at each get() call,
  // not when the factory is made; whether a provider reuses an object depends on its binding.
  private final Provider<GetLocationFromAddress> getLocationFromAddressProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<GetLocationInsideServiceAreaUseCase> getLocationInsideServiceAreaUseCaseProvider;

  // The name of this field and its parameters differs from its type, LocationIsInsideServiceArea,
  // so when wiring by hand, match arguments by type and position rather than by name.
  private final Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaForOldEngineProvider;

  private final Provider<CreatePlanningEngineAppointmentUseCase> createPlanningEngineAppointmentUseCaseProvider;

  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  // The SavedStateHandle is supplied by a provider like the other arguments, so each get() passes
  // whatever handle that provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUser> getUserProvider;

  // Only assigns the eight providers and calls none of them, so constructing the factory resolves
  // nothing.
  public TelsaTixViewModel_Factory(
      Provider<GetLocationFromAddress> getLocationFromAddressProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<GetLocationInsideServiceAreaUseCase> getLocationInsideServiceAreaUseCaseProvider,
      Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaForOldEngineProvider,
      Provider<CreatePlanningEngineAppointmentUseCase> createPlanningEngineAppointmentUseCaseProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetUser> getUserProvider) {
    this.getLocationFromAddressProvider = getLocationFromAddressProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.getLocationInsideServiceAreaUseCaseProvider = getLocationInsideServiceAreaUseCaseProvider;
    this.getLocationIsInsideServiceAreaForOldEngineProvider = getLocationIsInsideServiceAreaForOldEngineProvider;
    this.createPlanningEngineAppointmentUseCaseProvider = createPlanningEngineAppointmentUseCaseProvider;
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserProvider = getUserProvider;
  }

  @Override
  public TelsaTixViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called once each in
    // constructor order. If any provider throws, the exception propagates and no view model is
    // created. Each call yields a new instance.
    return newInstance(getLocationFromAddressProvider.get(), planningSwapRepositoryProvider.get(), getLocationInsideServiceAreaUseCaseProvider.get(), getLocationIsInsideServiceAreaForOldEngineProvider.get(), createPlanningEngineAppointmentUseCaseProvider.get(), planningEngineRepositoryProvider.get(), savedStateHandleProvider.get(), getUserProvider.get());
  }

  // Static entry point that returns a new factory for every call, with the providers in the same
  // order as the constructor.
  public static TelsaTixViewModel_Factory create(
      Provider<GetLocationFromAddress> getLocationFromAddressProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<GetLocationInsideServiceAreaUseCase> getLocationInsideServiceAreaUseCaseProvider,
      Provider<LocationIsInsideServiceArea> getLocationIsInsideServiceAreaForOldEngineProvider,
      Provider<CreatePlanningEngineAppointmentUseCase> createPlanningEngineAppointmentUseCaseProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetUser> getUserProvider) {
    return new TelsaTixViewModel_Factory(getLocationFromAddressProvider, planningSwapRepositoryProvider, getLocationInsideServiceAreaUseCaseProvider, getLocationIsInsideServiceAreaForOldEngineProvider, createPlanningEngineAppointmentUseCaseProvider, planningEngineRepositoryProvider, savedStateHandleProvider, getUserProvider);
  }

  // Builds the view model from objects already resolved, without providers. The parameter order
  // matches the TelsaTixViewModel constructor, which it calls directly.
  public static TelsaTixViewModel newInstance(GetLocationFromAddress getLocationFromAddress,
      PlanningSwapRepository planningSwapRepository,
      GetLocationInsideServiceAreaUseCase getLocationInsideServiceAreaUseCase,
      LocationIsInsideServiceArea getLocationIsInsideServiceAreaForOldEngine,
      CreatePlanningEngineAppointmentUseCase createPlanningEngineAppointmentUseCase,
      PlanningEngineRepository planningEngineRepository, SavedStateHandle savedStateHandle,
      GetUser getUser) {
    return new TelsaTixViewModel(getLocationFromAddress, planningSwapRepository, getLocationInsideServiceAreaUseCase, getLocationIsInsideServiceAreaForOldEngine, createPlanningEngineAppointmentUseCase, planningEngineRepository, savedStateHandle, getUser);
  }
}
