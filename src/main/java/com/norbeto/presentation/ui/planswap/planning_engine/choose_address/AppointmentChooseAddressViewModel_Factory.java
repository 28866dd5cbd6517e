/*
 * Creates AppointmentChooseAddressViewModel instances from six providers: the user lookup, the
 * home-location use case, the planning-engine repository, GetLocationFromAddress, the analytics
 * dispatcher and the selected-subscription lookup. The constructor only keeps the providers. get()
 * draws one value from each and forwards them to newInstance, which constructs a new view model
 * every time it runs. The @Binds entry in AppointmentChooseAddressViewModel_HiltModules takes an
 * AppointmentChooseAddressViewModel, which a component can build through this factory.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.choose_address;

import com.norbeto.analytics.planning_engine.choose_address.ChooseAddressAnalyticsDispatcher;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.usecases.GetLocationFromAddress;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentChooseAddressViewModel_Factory implements Factory<AppointmentChooseAddressViewModel> {
  /**
   * Providers are stored, not resolved, so building the factory does not touch the repository or
   * the use cases; they are first asked in get().
   */
  private final Provider<GetUser> getUserProvider;

  private final Provider<GetUserHomeLocationUseCase> getUserHomeLocationUseCaseProvider;

  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  private final Provider<GetLocationFromAddress> getLocationFromAddressProvider;

  private final Provider<ChooseAddressAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public AppointmentChooseAddressViewModel_Factory(Provider<GetUser> getUserProvider,
      Provider<GetUserHomeLocationUseCase> getUserHomeLocationUseCaseProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<GetLocationFromAddress> getLocationFromAddressProvider,
      Provider<ChooseAddressAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.getUserProvider = getUserProvider;
    this.getUserHomeLocationUseCaseProvider = getUserHomeLocationUseCaseProvider;
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.getLocationFromAddressProvider = getLocationFromAddressProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public AppointmentChooseAddressViewModel get() {
    // Arguments are evaluated left to right, so getUserProvider is asked first and
    // getSelectedSubscriptionProvider last. get() keeps no reference to its result, so each call
    // returns a separate view model, and keeping one instance per screen is left to the caller.
    return newInstance(getUserProvider.get(), getUserHomeLocationUseCaseProvider.get(), planningEngineRepositoryProvider.get(), getLocationFromAddressProvider.get(), analyticsDispatcherProvider.get(), getSelectedSubscriptionProvider.get());
  }

  /**
   * Returns a new factory around the given providers on each call. No argument is checked for null
   * here, so a null provider only fails later, inside get().
   */
  public static AppointmentChooseAddressViewModel_Factory create(
      Provider<GetUser> getUserProvider,
      Provider<GetUserHomeLocationUseCase> getUserHomeLocationUseCaseProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<GetLocationFromAddress> getLocationFromAddressProvider,
      Provider<ChooseAddressAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new AppointmentChooseAddressViewModel_Factory(getUserProvider, getUserHomeLocationUseCaseProvider, planningEngineRepositoryProvider, getLocationFromAddressProvider, analyticsDispatcherProvider, getSelectedSubscriptionProvider);
  }

  /**
   * Lets callers with concrete dependencies skip providers entirely; the arguments are handed to
   * the view model constructor in the same order they arrive.
   */
  public static AppointmentChooseAddressViewModel newInstance(GetUser getUser,
      GetUserHomeLocationUseCase getUserHomeLocationUseCase,
      PlanningEngineRepository planningEngineRepository,
      GetLocationFromAddress getLocationFromAddress,
      ChooseAddressAnalyticsDispatcher analyticsDispatcher,
      GetSelectedSubscription getSelectedSubscription) {
    return new AppointmentChooseAddressViewModel(getUser, getUserHomeLocationUseCase, planningEngineRepository, getLocationFromAddress, analyticsDispatcher, getSelectedSubscription);
  }
}
