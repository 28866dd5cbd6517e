/*
 * Builds LostViewModel objects from four providers: the user repository, the planner engine use
 * case, the support item string key use case and the UI flow state use case. create stores them.
 * Each get resolves all four in constructor order and hands them to newInstance, which calls the
 * constructor, so each call yields a separate view model.
 */
package com.norbeto.presentation.ui.lost;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetSupportItemStringKey;
import com.norbeto.data.usecases.GetUiFlowState;
import com.norbeto.data.usecases.planning_engine.UsePlannerEngineForAppointmentFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LostViewModel_Factory implements Factory<LostViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UsePlannerEngineForAppointmentFlowUseCase> usePlannerEngineForAppointmentFlowUseCaseProvider;

  private final Provider<GetSupportItemStringKey> getSupportItemStringKeyProvider;

  private final Provider<GetUiFlowState> getUiFlowStateProvider;

  public LostViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UsePlannerEngineForAppointmentFlowUseCase> usePlannerEngineForAppointmentFlowUseCaseProvider,
      Provider<GetSupportItemStringKey> getSupportItemStringKeyProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.usePlannerEngineForAppointmentFlowUseCaseProvider = usePlannerEngineForAppointmentFlowUseCaseProvider;
    this.getSupportItemStringKeyProvider = getSupportItemStringKeyProvider;
    this.getUiFlowStateProvider = getUiFlowStateProvider;
  }

  @Override
  public LostViewModel get() {
    // A failure in any provider surfaces here, before the constructor runs, and nothing resolved
    // is kept for the next call.
    return newInstance(userRepositoryProvider.get(), usePlannerEngineForAppointmentFlowUseCaseProvider.get(), getSupportItemStringKeyProvider.get(), getUiFlowStateProvider.get());
  }

  public static LostViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<UsePlannerEngineForAppointmentFlowUseCase> usePlannerEngineForAppointmentFlowUseCaseProvider,
      Provider<GetSupportItemStringKey> getSupportItemStringKeyProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider) {
    return new LostViewModel_Factory(userRepositoryProvider, usePlannerEngineForAppointmentFlowUseCaseProvider, getSupportItemStringKeyProvider, getUiFlowStateProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, skipping the
   * providers; the parameter order matches the constructor.
   */
  public static LostViewModel newInstance(UserRepository userRepository,
      UsePlannerEngineForAppointmentFlowUseCase usePlannerEngineForAppointmentFlowUseCase,
      GetSupportItemStringKey getSupportItemStringKey, GetUiFlowState getUiFlowState) {
    return new LostViewModel(userRepository, usePlannerEngineForAppointmentFlowUseCase, getSupportItemStringKey, getUiFlowState);
  }
}
