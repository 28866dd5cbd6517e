/*
 * Creates AppointmentStatusViewModel with its ten dependencies: the selected-subscription, user
 * and reactivation use cases, the planning-engine, bike-spec, user and navigator repositories, an
 * analytics dispatcher, a coroutine dispatcher and a SavedStateHandle. The factory holds one
 * Provider per dependency. get() resolves each of them and passes the values to newInstance, which
 * calls the constructor directly. create() is the static way to build the factory from those
 * providers. newInstance can also be called on its own when the dependencies are already resolved.
 */
package com.norbeto.presentation.ui.appointment_status;

import androidx.lifecycle.SavedStateHandle;

import com.norbeto.analytics.appointment_status.AppointmentStatusAnalyticsDispatcher;
import com.norbeto.data.repositories.BikeSpecsRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.ReactivateSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppointmentStatusViewModel_Factory implements Factory<AppointmentStatusViewModel> {
  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<PlanningEngineRepository> planningEngineRepositoryProvider;

  private final Provider<ReactivateSubscription> reactivateSubscriptionProvider;

  private final Provider<AppointmentStatusAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<BikeSpecsRepository> bikeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Resolved on each get() like the other providers, so each view model receives whatever handle
   * this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Providers are only stored, not resolved, so building the factory creates none of the
   * dependencies; that work waits until get().
   */
  public AppointmentStatusViewModel_Factory(
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUser> getUserProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<ReactivateSubscription> reactivateSubscriptionProvider,
      Provider<AppointmentStatusAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<BikeSpecsRepository> bikeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.getUserProvider = getUserProvider;
    this.planningEngineRepositoryProvider = planningEngineRepositoryProvider;
    this.reactivateSubscriptionProvider = reactivateSubscriptionProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.bikeRepositoryProvider = bikeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AppointmentStatusViewModel get() {
    // Every call resolves all ten providers in constructor order and builds a new view model.
    // Because nothing is cached, keeping one instance alive across calls is up to whatever invokes
    // this factory.
    return newInstance(getSelectedSubscriptionProvider.get(), getUserProvider.get(), planningEngineRepositoryProvider.get(), reactivateSubscriptionProvider.get(), analyticsDispatcherProvider.get(), bikeRepositoryProvider.get(), userRepositoryProvider.get(), navigatorRepositoryProvider.get(), ioDispatcherProvider.get(), savedStateHandleProvider.get());
  }

  public static AppointmentStatusViewModel_Factory create(
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUser> getUserProvider,
      Provider<PlanningEngineRepository> planningEngineRepositoryProvider,
      Provider<ReactivateSubscription> reactivateSubscriptionProvider,
      Provider<AppointmentStatusAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<BikeSpecsRepository> bikeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Passes the providers through unchanged, so create and the public constructor are
    // interchangeable.
    return new AppointmentStatusViewModel_Factory(getSelectedSubscriptionProvider, getUserProvider, planningEngineRepositoryProvider, reactivateSubscriptionProvider, analyticsDispatcherProvider, bikeRepositoryProvider, userRepositoryProvider, navigatorRepositoryProvider, ioDispatcherProvider, savedStateHandleProvider);
  }

  /**
   * The parameter list mirrors the AppointmentStatusViewModel constructor one to one. Adding or
   * reordering a constructor parameter therefore means changing the fields, the constructor,
   * create, get and this method together.
   */
  public static AppointmentStatusViewModel newInstance(
      GetSelectedSubscription getSelectedSubscription, GetUser getUser,
      PlanningEngineRepository planningEngineRepository,
      ReactivateSubscription reactivateSubscription,
      AppointmentStatusAnalyticsDispatcher analyticsDispatcher, BikeSpecsRepository bikeRepository,
      UserRepository userRepository, NavigatorRepository navigatorRepository,
      CoroutineDispatcher ioDispatcher, SavedStateHandle savedStateHandle) {
    return new AppointmentStatusViewModel(getSelectedSubscription, getUser, planningEngineRepository, reactivateSubscription, analyticsDispatcher, bikeRepository, userRepository, navigatorRepository, ioDispatcher, savedStateHandle);
  }
}
