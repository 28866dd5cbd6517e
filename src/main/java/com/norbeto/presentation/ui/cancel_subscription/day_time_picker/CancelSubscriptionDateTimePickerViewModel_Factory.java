/*
 * Assembles CancelSubscriptionDateTimePickerViewModel for Dagger from nine dependencies: the
 * appointment-block lookup, the cancellation and selected-subscription sources, the user, offers
 * and store repositories, analytics, the navigator and an I/O coroutine dispatcher. The
 * constructor only stores the nine providers, so nothing is resolved until get() runs. Each get()
 * pulls one value from every provider and forwards them to newInstance, which calls the view model
 * constructor in the same order.
 */
package com.norbeto.presentation.ui.cancel_subscription.day_time_picker;

import com.norbeto.analytics.cancel_subscription.CancelSubscriptionDateTimeAnalyticsDispatcher;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.offers.OffersRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CancelSubscriptionDateTimePickerViewModel_Factory implements Factory<CancelSubscriptionDateTimePickerViewModel> {
  /**
   * The factory keeps providers rather than values so that each get() resolves its dependencies at
   * call time. Whatever scope each binding has is therefore honoured.
   */
  private final Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider;

  private final Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<CancelSubscriptionDateTimeAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  /**
   * Yields the dispatcher that the view model receives as its ioDispatcher argument. The binding
   * chosen for CoroutineDispatcher decides where that work runs.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without calling them, so creating the factory never creates a dependency.
   * The parameter order matches create and newInstance.
   */
  public CancelSubscriptionDateTimePickerViewModel_Factory(
      Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider,
      Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<CancelSubscriptionDateTimeAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getAvailableStoreAppointmentBlocksProvider = getAvailableStoreAppointmentBlocksProvider;
    this.cancelSubscriptionRepositoryProvider = cancelSubscriptionRepositoryProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CancelSubscriptionDateTimePickerViewModel get() {
    // Resolves all nine providers left to right and builds a new view model each time. If any
    // provider throws, no view model is created. For example, two calls give two distinct view
    // models, and an unscoped repository binding would also give each one its own repository.
    return newInstance(getAvailableStoreAppointmentBlocksProvider.get(), cancelSubscriptionRepositoryProvider.get(), getSelectedSubscriptionProvider.get(), userRepositoryProvider.get(), offersRepositoryProvider.get(), analyticsDispatcherProvider.get(), storeRepositoryProvider.get(), navigatorRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor. Arguments pass through by position, so their order here
   * must stay identical to the constructor's.
   */
  public static CancelSubscriptionDateTimePickerViewModel_Factory create(
      Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider,
      Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<CancelSubscriptionDateTimeAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CancelSubscriptionDateTimePickerViewModel_Factory(getAvailableStoreAppointmentBlocksProvider, cancelSubscriptionRepositoryProvider, getSelectedSubscriptionProvider, userRepositoryProvider, offersRepositoryProvider, analyticsDispatcherProvider, storeRepositoryProvider, navigatorRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with parameters in the view model
   * constructor's order. Adding or reordering a dependency means changing this signature, get(),
   * create and the constructor together.
   */
  public static CancelSubscriptionDateTimePickerViewModel newInstance(
      GetAvailableStoreAppointmentBlocks getAvailableStoreAppointmentBlocks,
      CancelSubscriptionRepository cancelSubscriptionRepository,
      GetSelectedSubscription getSelectedSubscription, UserRepository userRepository,
      OffersRepository offersRepository,
      CancelSubscriptionDateTimeAnalyticsDispatcher analyticsDispatcher,
      StoreRepository storeRepository, NavigatorRepository navigatorRepository,
      CoroutineDispatcher ioDispatcher) {
    return new CancelSubscriptionDateTimePickerViewModel(getAvailableStoreAppointmentBlocks, cancelSubscriptionRepository, getSelectedSubscription, userRepository, offersRepository, analyticsDispatcher, storeRepository, navigatorRepository, ioDispatcher);
  }
}
