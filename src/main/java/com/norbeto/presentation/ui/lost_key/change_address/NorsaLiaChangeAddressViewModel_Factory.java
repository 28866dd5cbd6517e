/*
 * Supplies NorsaLiaChangeAddressViewModel instances. Five providers arrive through create() or the
 * constructor and are kept in final fields. get() asks each provider for one value in the view
 * model constructor's parameter order, then passes the values to newInstance(), the one place that
 * calls that constructor.
 */
package com.norbeto.presentation.ui.lost_key.change_address;

import com.norbeto.analytics.lost_key.NorsaLiaChangeAddressAnalyticsDispatcher;
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository;
import com.norbeto.data.usecases.GetLocationFromAddress;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds NorsaLiaChangeAddressViewModel from five providers, returning a new view model on every
 * get().
 */
public final class NorsaLiaChangeAddressViewModel_Factory implements Factory<NorsaLiaChangeAddressViewModel> {
  /**
   * The fields are assigned once and never null-checked, so a null provider throws on the first
   * get() rather than during construction.
   */
  private final Provider<GetUser> getUserProvider;

  private final Provider<GetLocationFromAddress> getLocationFromAddressProvider;

  private final Provider<NorsaLiaRepository> repositoryProvider;

  private final Provider<NorsaLiaChangeAddressAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keep this parameter order in step with create() and newInstance(). All five types differ, so a
   * misplaced argument fails to compile instead of silently swapping dependencies.
   */
  public NorsaLiaChangeAddressViewModel_Factory(Provider<GetUser> getUserProvider,
      Provider<GetLocationFromAddress> getLocationFromAddressProvider,
      Provider<NorsaLiaRepository> repositoryProvider,
      Provider<NorsaLiaChangeAddressAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getUserProvider = getUserProvider;
    this.getLocationFromAddressProvider = getLocationFromAddressProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NorsaLiaChangeAddressViewModel get() {
    // Arguments are evaluated left to right, from getUserProvider to ioDispatcherProvider. A
    // provider that throws stops the remaining calls, and no view model is returned.
    return newInstance(getUserProvider.get(), getLocationFromAddressProvider.get(), repositoryProvider.get(), analyticsDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory on every call.
   */
  public static NorsaLiaChangeAddressViewModel_Factory create(Provider<GetUser> getUserProvider,
      Provider<GetLocationFromAddress> getLocationFromAddressProvider,
      Provider<NorsaLiaRepository> repositoryProvider,
      Provider<NorsaLiaChangeAddressAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NorsaLiaChangeAddressViewModel_Factory(getUserProvider, getLocationFromAddressProvider, repositoryProvider, analyticsDispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold the five values build the view model without providers.
   */
  public static NorsaLiaChangeAddressViewModel newInstance(GetUser getUser,
      GetLocationFromAddress getLocationFromAddress, NorsaLiaRepository repository,
      NorsaLiaChangeAddressAnalyticsDispatcher analyticsDispatcher,
      CoroutineDispatcher ioDispatcher) {
    return new NorsaLiaChangeAddressViewModel(getUser, getLocationFromAddress, repository, analyticsDispatcher, ioDispatcher);
  }
}
