/*
 * Builds SupportViewModel objects for Dagger from four providers: the support repository, the user
 * lookup, the analytics dispatcher and the Lokalise resources. The constructor or create stores
 * the providers. Each get call asks every provider for a value and passes the values in
 * constructor order to newInstance, the single place where the view model is constructed. Adding
 * or reordering a SupportViewModel constructor parameter means updating the fields, the
 * constructor, create, get and newInstance together.
 */
package com.norbeto.presentation.ui.support;

import com.lokalise.sdk.LokaliseResources;
import com.norbeto.analytics.support.SupportAnalyticsDispatcher;
import com.norbeto.data.repositories.support.SupportRepository;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<SupportRepository> supportRepositoryProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<SupportAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<LokaliseResources> lokaliseResourcesProvider;

  public SupportViewModel_Factory(Provider<SupportRepository> supportRepositoryProvider,
      Provider<GetUser> getUserProvider,
      Provider<SupportAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<LokaliseResources> lokaliseResourcesProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.getUserProvider = getUserProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.lokaliseResourcesProvider = lokaliseResourcesProvider;
  }

  @Override
  public SupportViewModel get() {
    // A new SupportViewModel is returned on each call. Whether its four dependencies are shared
    // with other instances is decided by each provider's scope, not by this factory.
    return newInstance(supportRepositoryProvider.get(), getUserProvider.get(), analyticsDispatcherProvider.get(), lokaliseResourcesProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<SupportRepository> supportRepositoryProvider, Provider<GetUser> getUserProvider,
      Provider<SupportAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<LokaliseResources> lokaliseResourcesProvider) {
    // create is a plain wrapper around the constructor and returns a new factory on every call.
    return new SupportViewModel_Factory(supportRepositoryProvider, getUserProvider, analyticsDispatcherProvider, lokaliseResourcesProvider);
  }

  public static SupportViewModel newInstance(SupportRepository supportRepository, GetUser getUser,
      SupportAnalyticsDispatcher analyticsDispatcher, LokaliseResources lokaliseResources) {
    return new SupportViewModel(supportRepository, getUser, analyticsDispatcher, lokaliseResources);
  }
}
