/*
 * Builds a PickTimeBlockBrisaRexViewModel through Dagger's Factory interface. The factory holds
 * seven providers, one for each constructor argument. Each get() asks every provider for a value
 * and passes the results to newInstance, which calls the view model constructor. create() builds
 * the factory from the same providers, while newInstance serves callers that already hold the
 * dependencies. Nothing besides the provider references is stored, so every get() call constructs
 * a new view model.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_field.new_planning;

import com.norbeto.analytics.get_help.pick_time_block_on_field.new_planning.PickTimeBlockBrisaRexAnalyticsDispatcher;
import com.norbeto.data.repositories.BikeSpecsRepository;
import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickTimeBlockBrisaRexViewModel_Factory implements Factory<PickTimeBlockBrisaRexViewModel> {
  /**
   * The providers are kept instead of their values, so building the factory resolves no
   * dependency; resolution waits until get() runs.
   */
  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<PickTimeBlockBrisaRexAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider;

  private final Provider<GetUser> getUserProvider;

  /**
   * Takes the providers in the same order as the view model constructor's parameters; create()
   * forwards them here unchanged.
   */
  public PickTimeBlockBrisaRexViewModel_Factory(
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<PickTimeBlockBrisaRexAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider,
      Provider<GetUser> getUserProvider) {
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.bikeSpecsRepositoryProvider = bikeSpecsRepositoryProvider;
    this.getUserProvider = getUserProvider;
  }

  @Override
  public PickTimeBlockBrisaRexViewModel get() {
    // Each provider is asked once per call, in constructor order. Because all seven argument types
    // differ, a misordered argument fails to compile. Adding a dependency means changing the
    // fields, this factory's constructor, create, get and newInstance together.
    return newInstance(planningEngineRepositoryProvider.get(), navigatorRepositoryProvider.get(), planningSwapRepositoryProvider.get(), analyticsDispatcherProvider.get(), sharedPreferenceRepositoryProvider.get(), bikeSpecsRepositoryProvider.get(), getUserProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, so it adds no checks on the providers.
   */
  public static PickTimeBlockBrisaRexViewModel_Factory create(
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<PickTimeBlockBrisaRexAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider,
      Provider<GetUser> getUserProvider) {
    return new PickTimeBlockBrisaRexViewModel_Factory(planningEngineRepositoryProvider, navigatorRepositoryProvider, planningSwapRepositoryProvider, analyticsDispatcherProvider, sharedPreferenceRepositoryProvider, bikeSpecsRepositoryProvider, getUserProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, with no provider lookups; get()
   * routes through here so both paths share one constructor call.
   */
  public static PickTimeBlockBrisaRexViewModel newInstance(
      PlanningEngineRepository planningEngineRepository, NavigatorRepository navigatorRepository,
      PlanningSwapRepository planningSwapRepository,
      PickTimeBlockBrisaRexAnalyticsDispatcher analyticsDispatcher,
      SharedPreferenceRepository sharedPreferenceRepository,
      BikeSpecsRepository bikeSpecsRepository, GetUser getUser) {
    return new PickTimeBlockBrisaRexViewModel(planningEngineRepository, navigatorRepository, planningSwapRepository, analyticsDispatcher, sharedPreferenceRepository, bikeSpecsRepository, getUser);
  }
}
