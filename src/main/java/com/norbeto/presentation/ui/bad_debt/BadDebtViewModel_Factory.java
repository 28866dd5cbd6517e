/*
 * Builds BadDebtViewModel instances through Dagger's Factory interface. The constructor only
 * stores two providers. get() reads one value from each provider and passes both to newInstance,
 * which calls the view model's constructor.
 */
package com.norbeto.presentation.ui.bad_debt;

import com.norbeto.analytics.bad_debt.BadDebtAnalyticsDispatcher;
import com.norbeto.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadDebtViewModel_Factory implements Factory<BadDebtViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BadDebtAnalyticsDispatcher> analyticsDispatcherProvider;

  public BadDebtViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<BadDebtAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public BadDebtViewModel get() {
    // Resolves the dependencies on every call in constructor order: the user repository first,
    // then the analytics dispatcher. Each call returns a new view model.
    return newInstance(userRepositoryProvider.get(), analyticsDispatcherProvider.get());
  }

  public static BadDebtViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<BadDebtAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new BadDebtViewModel_Factory(userRepositoryProvider, analyticsDispatcherProvider);
  }

  /**
   * Builds the view model from values the caller already holds, without going through the
   * providers.
   */
  public static BadDebtViewModel newInstance(UserRepository userRepository,
      BadDebtAnalyticsDispatcher analyticsDispatcher) {
    return new BadDebtViewModel(userRepository, analyticsDispatcher);
  }
}
