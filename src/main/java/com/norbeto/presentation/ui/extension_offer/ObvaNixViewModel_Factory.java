/*
 * Builds ObvaNixViewModel instances for dependency injection. Six providers, one per constructor
 * argument, are captured once when the factory is made. Each call to get() asks every provider for
 * a value and passes the six results to newInstance, which calls the view model constructor. The
 * static create method makes a factory from providers, while newInstance builds a view model from
 * objects that are already resolved.
 */
package com.norbeto.presentation.ui.extension_offer;

import com.norbeto.analytics.extension_offer.ObvaNixStartDispatcher;
import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.offers.OffersRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument of ObvaNixViewModel and builds a new instance
 * each time get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObvaNixViewModel_Factory implements Factory<ObvaNixViewModel> {
  // Providers are kept instead of resolved values so that each get() call fetches its dependencies
  // again; whether a provider returns the same object each time depends on how that dependency is
  // bound.
  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<ObvaNixStartDispatcher> obvaNixStartDispatcherProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<GetUser> getUserProvider;

  // Only stores the providers and requests nothing from them, so making the factory resolves no
  // dependency.
  public ObvaNixViewModel_Factory(
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<ObvaNixStartDispatcher> obvaNixStartDispatcherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUser> getUserProvider) {
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.obvaNixStartDispatcherProvider = obvaNixStartDispatcherProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.getUserProvider = getUserProvider;
  }

  @Override
  public ObvaNixViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called once each in
    // constructor order. If any provider throws, the exception propagates and no view model is
    // built. Each call returns a new view model.
    return newInstance(navigatorRepositoryProvider.get(), offersRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get(), obvaNixStartDispatcherProvider.get(), getSelectedSubscriptionProvider.get(), getUserProvider.get());
  }

  // Static alternative to the constructor that returns a new factory on every call, unlike the key
  // factory, which shares one instance.
  public static ObvaNixViewModel_Factory create(
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<ObvaNixStartDispatcher> obvaNixStartDispatcherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUser> getUserProvider) {
    return new ObvaNixViewModel_Factory(navigatorRepositoryProvider, offersRepositoryProvider, sharedPreferenceRepositoryProvider, obvaNixStartDispatcherProvider, getSelectedSubscriptionProvider, getUserProvider);
  }

  // Takes already-resolved objects, so a caller that holds them can build the view model without
  // going through providers.
  public static ObvaNixViewModel newInstance(NavigatorRepository navigatorRepository,
      OffersRepository offersRepository, SharedPreferenceRepository sharedPreferenceRepository,
      ObvaNixStartDispatcher obvaNixStartDispatcher,
      GetSelectedSubscription getSelectedSubscription, GetUser getUser) {
    return new ObvaNixViewModel(navigatorRepository, offersRepository, sharedPreferenceRepository, obvaNixStartDispatcher, getSelectedSubscription, getUser);
  }
}
