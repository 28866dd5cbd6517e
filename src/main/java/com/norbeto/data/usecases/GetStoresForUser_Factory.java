/*
 * Builds GetStoresForUser from a StoreRepository and the GetSelectedSubscription use case. The
 * constructor and create() only keep the two providers, while get() resolves the store repository
 * first and the subscription use case second, then passes both to newInstance. Each call returns a
 * newly constructed GetStoresForUser.
 */
package com.norbeto.data.usecases;

import com.norbeto.data.repositories.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoresForUser_Factory implements Factory<GetStoresForUser> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public GetStoresForUser_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public GetStoresForUser get() {
    return newInstance(storeRepositoryProvider.get(), getSelectedSubscriptionProvider.get());
  }

  public static GetStoresForUser_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new GetStoresForUser_Factory(storeRepositoryProvider, getSelectedSubscriptionProvider);
  }

  /**
   * The first parameter is the repository and the second the subscription use case, matching the
   * order in which get() resolves them.
   */
  public static GetStoresForUser newInstance(StoreRepository storeRepository,
      GetSelectedSubscription getSelectedSubscription) {
    return new GetStoresForUser(storeRepository, getSelectedSubscription);
  }
}
