/*
 * Creates CancelSubscriptionViewModel from seven dependencies: the selected-subscription and user
 * use cases, the cancel-subscription and user repositories, a first-delivery cancellation
 * analytics dispatcher, a coroutine dispatcher and a SavedStateHandle. get() resolves each stored
 * Provider and hands the results to newInstance, which calls the constructor. create() builds the
 * factory from the same providers.
 */
package com.norbeto.presentation.ui.appointment_status.cancel_subscription;

import androidx.lifecycle.SavedStateHandle;

import com.norbeto.analytics.cancel_subscription.first_delivery.FirstDeliveryCancelSubscriptionAnalyticsDispatcher;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CancelSubscriptionViewModel_Factory implements Factory<CancelSubscriptionViewModel> {
  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FirstDeliveryCancelSubscriptionAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * ioDispatcher sits third, between the cancel-subscription repository and GetUser. That position
   * is repeated in create, get and newInstance so the arguments line up with the view model
   * constructor.
   */
  public CancelSubscriptionViewModel_Factory(
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<GetUser> getUserProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FirstDeliveryCancelSubscriptionAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.cancelSubscriptionRepositoryProvider = cancelSubscriptionRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.getUserProvider = getUserProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CancelSubscriptionViewModel get() {
    // Each call resolves all seven providers and constructs a new view model. A second get()
    // therefore yields a second instance, sharing only objects that the providers themselves
    // reuse.
    return newInstance(getSelectedSubscriptionProvider.get(), cancelSubscriptionRepositoryProvider.get(), ioDispatcherProvider.get(), getUserProvider.get(), userRepositoryProvider.get(), analyticsDispatcherProvider.get(), savedStateHandleProvider.get());
  }

  public static CancelSubscriptionViewModel_Factory create(
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<GetUser> getUserProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FirstDeliveryCancelSubscriptionAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CancelSubscriptionViewModel_Factory(getSelectedSubscriptionProvider, cancelSubscriptionRepositoryProvider, ioDispatcherProvider, getUserProvider, userRepositoryProvider, analyticsDispatcherProvider, savedStateHandleProvider);
  }

  /**
   * Calls the constructor directly with already resolved values and bypasses the providers
   * entirely. The argument order here has to stay the same as the CancelSubscriptionViewModel
   * constructor's.
   */
  public static CancelSubscriptionViewModel newInstance(GetSelectedSubscription getSelectedSubscription,
      CancelSubscriptionRepository cancelSubscriptionRepository,
      CoroutineDispatcher ioDispatcher, GetUser getUser, UserRepository userRepository,
      FirstDeliveryCancelSubscriptionAnalyticsDispatcher analyticsDispatcher,
      SavedStateHandle savedStateHandle) {
    return new CancelSubscriptionViewModel(getSelectedSubscription, cancelSubscriptionRepository, ioDispatcher, getUser, userRepository, analyticsDispatcher, savedStateHandle);
  }
}
