/*
 * Builds RescheduleAppointmentTimePickerViewModel instances for dependency injection by holding
 * one Provider per constructor argument and resolving them all on each request. The injector calls
 * create once with the nine providers, then calls get whenever a view model is needed. get pulls a
 * value from every provider and hands them to newInstance, which calls the constructor. The class
 * keeps no state besides its final provider fields, so one factory can serve many requests.
 */
package com.norbeto.presentation.ui.appointment_status.reschedule;

import androidx.lifecycle.SavedStateHandle;

import com.norbeto.analytics.reschedule_appointment.RescheduleAppointmentAnalyticsDispatcher;
import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.usecases.GetAppointmentBlocks;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory, so it can be passed anywhere a Provider of this view model is
 * expected.
 */
public final class RescheduleAppointmentTimePickerViewModel_Factory implements Factory<RescheduleAppointmentTimePickerViewModel> {
  private final Provider<GetUser> getUserProvider;

  private final Provider<GetAppointmentBlocks> getAppointmentBlocksProvider;

  private final Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<RescheduleAppointmentAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  /**
   * Supplies the coroutine dispatcher handed to the view model as its ioDispatcher argument; which
   * dispatcher that is depends on the binding the injector supplies for this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Supplies the SavedStateHandle passed as the last constructor argument; it is read on every get
   * call and never cached in this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get runs;
   * the parameter order matches create and the view model constructor.
   */
  public RescheduleAppointmentTimePickerViewModel_Factory(Provider<GetUser> getUserProvider,
      Provider<GetAppointmentBlocks> getAppointmentBlocksProvider,
      Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<RescheduleAppointmentAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getUserProvider = getUserProvider;
    this.getAppointmentBlocksProvider = getAppointmentBlocksProvider;
    this.getAvailableStoreAppointmentBlocksProvider = getAvailableStoreAppointmentBlocksProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RescheduleAppointmentTimePickerViewModel get() {
    // Each call invokes every provider once and builds a new view model, so two calls give two
    // instances; whether the dependencies inside are shared depends on each provider's own
    // scoping. If any provider throws, no view model is built and the exception reaches the
    // caller.
    return newInstance(getUserProvider.get(), getAppointmentBlocksProvider.get(), getAvailableStoreAppointmentBlocksProvider.get(), appointmentRepositoryProvider.get(), getSelectedSubscriptionProvider.get(), analyticsDispatcherProvider.get(), navigatorRepositoryProvider.get(), ioDispatcherProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, used to obtain a factory from a set of
   * providers.
   */
  public static RescheduleAppointmentTimePickerViewModel_Factory create(
      Provider<GetUser> getUserProvider, Provider<GetAppointmentBlocks> getAppointmentBlocksProvider,
      Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<RescheduleAppointmentAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RescheduleAppointmentTimePickerViewModel_Factory(getUserProvider, getAppointmentBlocksProvider, getAvailableStoreAppointmentBlocksProvider, appointmentRepositoryProvider, getSelectedSubscriptionProvider, analyticsDispatcherProvider, navigatorRepositoryProvider, ioDispatcherProvider, savedStateHandleProvider);
  }

  public static RescheduleAppointmentTimePickerViewModel newInstance(GetUser getUser,
      GetAppointmentBlocks getAppointmentBlocks,
      GetAvailableStoreAppointmentBlocks getAvailableStoreAppointmentBlocks,
      AppointmentRepository appointmentRepository, GetSelectedSubscription getSelectedSubscription,
      RescheduleAppointmentAnalyticsDispatcher analyticsDispatcher,
      NavigatorRepository navigatorRepository, CoroutineDispatcher ioDispatcher,
      SavedStateHandle savedStateHandle) {
    // Calls the constructor directly with already resolved objects, so callers that hold the
    // instances can skip the providers; the argument list follows the constructor order exactly.
    return new RescheduleAppointmentTimePickerViewModel(getUser, getAppointmentBlocks, getAvailableStoreAppointmentBlocks, appointmentRepository, getSelectedSubscription, analyticsDispatcher, navigatorRepository, ioDispatcher, savedStateHandle);
  }
}
