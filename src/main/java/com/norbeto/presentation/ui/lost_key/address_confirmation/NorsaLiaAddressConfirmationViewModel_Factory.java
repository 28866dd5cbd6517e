/*
 * Supplies NorsaLiaAddressConfirmationViewModel instances to the dependency graph. The graph
 * passes seven providers to create() or the constructor, and get() asks each provider for one
 * value. It hands them to newInstance() in the order the view model constructor declares its
 * parameters. Each provider decides whether two view models share a dependency; this factory only
 * holds the providers.
 */
package com.norbeto.presentation.ui.lost_key.address_confirmation;

import com.norbeto.analytics.lost_key.NorsaLiaAddressConfirmationAnalyticsDispatcher;
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds NorsaLiaAddressConfirmationViewModel from seven providers. Every get() constructs a new
 * view model, and this factory never keeps an instance.
 */
public final class NorsaLiaAddressConfirmationViewModel_Factory implements Factory<NorsaLiaAddressConfirmationViewModel> {
  /**
   * The seven provider fields are assigned once in the constructor and read only in get(). None is
   * checked for null, so a null provider fails on the first get() and not when the factory is
   * built.
   */
  private final Provider<GetUser> getUserProvider;

  private final Provider<GetUserHomeLocationUseCase> getUserHomeLocationUseCaseProvider;

  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  private final Provider<NorsaLiaRepository> norsaLiaRepositoryProvider;

  private final Provider<NorsaLiaAddressConfirmationAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Parameter order matches the order that get() and newInstance() use. A new dependency therefore
   * needs a field, a parameter here and in create(), and an argument in the same position in
   * newInstance().
   */
  public NorsaLiaAddressConfirmationViewModel_Factory(Provider<GetUser> getUserProvider,
      Provider<GetUserHomeLocationUseCase> getUserHomeLocationUseCaseProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<NorsaLiaRepository> norsaLiaRepositoryProvider,
      Provider<NorsaLiaAddressConfirmationAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getUserProvider = getUserProvider;
    this.getUserHomeLocationUseCaseProvider = getUserHomeLocationUseCaseProvider;
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.norsaLiaRepositoryProvider = norsaLiaRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NorsaLiaAddressConfirmationViewModel get() {
    // Java evaluates these arguments left to right, so getUserProvider is asked first and
    // ioDispatcherProvider last. If one provider throws, the later providers are not called and no
    // view model is returned.
    return newInstance(getUserProvider.get(), getUserHomeLocationUseCaseProvider.get(), planningEngineRepositoryProvider.get(), norsaLiaRepositoryProvider.get(), analyticsDispatcherProvider.get(), getSelectedSubscriptionProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call and adds no checks beyond the constructor's.
   */
  public static NorsaLiaAddressConfirmationViewModel_Factory create(
      Provider<GetUser> getUserProvider,
      Provider<GetUserHomeLocationUseCase> getUserHomeLocationUseCaseProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<NorsaLiaRepository> norsaLiaRepositoryProvider,
      Provider<NorsaLiaAddressConfirmationAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NorsaLiaAddressConfirmationViewModel_Factory(getUserProvider, getUserHomeLocationUseCaseProvider, planningEngineRepositoryProvider, norsaLiaRepositoryProvider, analyticsDispatcherProvider, getSelectedSubscriptionProvider, ioDispatcherProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without going through providers.
   * get() also ends here, so both paths run the same constructor call.
   */
  public static NorsaLiaAddressConfirmationViewModel newInstance(GetUser getUser,
      GetUserHomeLocationUseCase getUserHomeLocationUseCase,
      PlanningEngineRepository planningEngineRepository, NorsaLiaRepository norsaLiaRepository,
      NorsaLiaAddressConfirmationAnalyticsDispatcher analyticsDispatcher,
      GetSelectedSubscription getSelectedSubscription, CoroutineDispatcher ioDispatcher) {
    return new NorsaLiaAddressConfirmationViewModel(getUser, getUserHomeLocationUseCase, planningEngineRepository, norsaLiaRepository, analyticsDispatcher, getSelectedSubscription, ioDispatcher);
  }
}
