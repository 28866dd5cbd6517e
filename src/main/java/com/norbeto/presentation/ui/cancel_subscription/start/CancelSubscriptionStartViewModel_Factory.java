/*
 * Assembles CancelSubscriptionStartViewModel for Dagger from eight dependencies: user,
 * cancellation, offers, store and navigator repositories, a selected-subscription lookup,
 * analytics and an I/O coroutine dispatcher. The constructor stores only the providers. get()
 * resolves each provider once and hands the results to newInstance, which calls the view model
 * constructor with the arguments in matching order.
 */
package com.norbeto.presentation.ui.cancel_subscription.start;

import com.norbeto.analytics.cancel_subscription.CancelSubscriptionStartAnalyticsDispatcher;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.offers.OffersRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CancelSubscriptionStartViewModel_Factory implements Factory<CancelSubscriptionStartViewModel> {
  /**
   * Each field holds a provider, not a value, so dependencies are fetched when get() runs and
   * their binding scopes are respected.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<CancelSubscriptionStartAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  /**
   * Supplies the coroutine dispatcher passed in last as ioDispatcher. Which dispatcher arrives
   * depends on the CoroutineDispatcher binding elsewhere in the graph.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only assigns fields and calls no provider, so building the factory has no side effects. The
   * parameter order is shared with create.
   */
  public CancelSubscriptionStartViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<CancelSubscriptionStartAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.cancelSubscriptionRepositoryProvider = cancelSubscriptionRepositoryProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CancelSubscriptionStartViewModel get() {
    // Resolves the eight providers in constructor order, starting with the user repository and
    // ending with the dispatcher. Every call returns a separate view model, and a provider that
    // throws stops construction before the view model exists.
    return newInstance(userRepositoryProvider.get(), cancelSubscriptionRepositoryProvider.get(), getSelectedSubscriptionProvider.get(), analyticsDispatcherProvider.get(), offersRepositoryProvider.get(), storeRepositoryProvider.get(), navigatorRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor. Arguments are forwarded by position, so reordering
   * parameters here without matching the constructor would mismatch same-typed slots.
   */
  public static CancelSubscriptionStartViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CancelSubscriptionRepository> cancelSubscriptionRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<CancelSubscriptionStartAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CancelSubscriptionStartViewModel_Factory(userRepositoryProvider, cancelSubscriptionRepositoryProvider, getSelectedSubscriptionProvider, analyticsDispatcherProvider, offersRepositoryProvider, storeRepositoryProvider, navigatorRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the view model directly from values that are already resolved. This signature,
   * get() and create all follow the same eight-argument order and must change together.
   */
  public static CancelSubscriptionStartViewModel newInstance(UserRepository userRepository,
      CancelSubscriptionRepository cancelSubscriptionRepository,
      GetSelectedSubscription getSelectedSubscription,
      CancelSubscriptionStartAnalyticsDispatcher analyticsDispatcher,
      OffersRepository offersRepository, StoreRepository storeRepository,
      NavigatorRepository navigatorRepository, CoroutineDispatcher ioDispatcher) {
    return new CancelSubscriptionStartViewModel(userRepository, cancelSubscriptionRepository, getSelectedSubscription, analyticsDispatcher, offersRepository, storeRepository, navigatorRepository, ioDispatcher);
  }
}
