/*
 * Builds a PickTimeBlockOldPlanningViewModel through Dagger's Factory interface. It holds eight
 * providers, one per constructor argument, among them the GetAppointmentBlocks and BookAppointment
 * use cases. Each get() asks every provider for a value and hands the results to newInstance,
 * which calls the view model constructor. create() builds the factory from the same providers, and
 * newInstance serves callers that already have the dependencies. Only provider references are
 * stored, so every get() call constructs a new view model.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_field.old_planning;

import com.norbeto.analytics.get_help.pick_time_block_on_field.old_planning.PickTimeBlockOldPlanningAnalyticsDispatcher;
import com.norbeto.data.repositories.BikeSpecsRepository;
import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetAppointmentBlocks;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.appointment.BookAppointment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickTimeBlockOldPlanningViewModel_Factory implements Factory<PickTimeBlockOldPlanningViewModel> {
  /**
   * The providers are stored instead of their values, so building this factory resolves nothing;
   * each dependency is looked up only inside get().
   */
  private final Provider<GetAppointmentBlocks> getAppointmentBlocksProvider;

  private final Provider<BookAppointment> bookAppointmentProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<PickTimeBlockOldPlanningAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<GetUser> getUserProvider;

  /**
   * Parameter order follows the view model constructor and starts with the two use cases; create()
   * forwards its arguments here in the same order.
   */
  public PickTimeBlockOldPlanningViewModel_Factory(
      Provider<GetAppointmentBlocks> getAppointmentBlocksProvider,
      Provider<BookAppointment> bookAppointmentProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<PickTimeBlockOldPlanningAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<GetUser> getUserProvider) {
    this.getAppointmentBlocksProvider = getAppointmentBlocksProvider;
    this.bookAppointmentProvider = bookAppointmentProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.bikeSpecsRepositoryProvider = bikeSpecsRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.getUserProvider = getUserProvider;
  }

  @Override
  public PickTimeBlockOldPlanningViewModel get() {
    // Resolves each of the eight providers once per call, in constructor order. All argument types
    // differ, so passing them out of order fails to compile. Adding a dependency requires matching
    // edits to the fields, the constructor, create, get and newInstance.
    return newInstance(getAppointmentBlocksProvider.get(), bookAppointmentProvider.get(), navigatorRepositoryProvider.get(), analyticsDispatcherProvider.get(), planningSwapRepositoryProvider.get(), bikeSpecsRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get(), getUserProvider.get());
  }

  /**
   * Static wrapper around the constructor; it performs no checks on the providers it receives.
   */
  public static PickTimeBlockOldPlanningViewModel_Factory create(
      Provider<GetAppointmentBlocks> getAppointmentBlocksProvider,
      Provider<BookAppointment> bookAppointmentProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<PickTimeBlockOldPlanningAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<GetUser> getUserProvider) {
    return new PickTimeBlockOldPlanningViewModel_Factory(getAppointmentBlocksProvider, bookAppointmentProvider, navigatorRepositoryProvider, analyticsDispatcherProvider, planningSwapRepositoryProvider, bikeSpecsRepositoryProvider, sharedPreferenceRepositoryProvider, getUserProvider);
  }

  /**
   * Constructs the view model directly from already-resolved dependencies; get() goes through here
   * so there is a single construction path.
   */
  public static PickTimeBlockOldPlanningViewModel newInstance(
      GetAppointmentBlocks getAppointmentBlocks, BookAppointment bookAppointment,
      NavigatorRepository navigatorRepository,
      PickTimeBlockOldPlanningAnalyticsDispatcher analyticsDispatcher,
      PlanningSwapRepository planningSwapRepository, BikeSpecsRepository bikeSpecsRepository,
      SharedPreferenceRepository sharedPreferenceRepository, GetUser getUser) {
    return new PickTimeBlockOldPlanningViewModel(getAppointmentBlocks, bookAppointment, navigatorRepository, analyticsDispatcher, planningSwapRepository, bikeSpecsRepository, sharedPreferenceRepository, getUser);
  }
}
