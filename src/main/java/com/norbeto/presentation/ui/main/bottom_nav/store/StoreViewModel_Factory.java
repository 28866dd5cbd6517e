/*
 * Builds StoreViewModel instances from four providers: the store repository, the swap-store
 * lookup, the user-location use case and the swap-store analytics dispatcher. create() only wraps
 * the providers, get() resolves each one and passes the results to newInstance(), and
 * newInstance() calls the constructor directly.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store;

import com.norbeto.analytics.retail_store.SwapStoresAnalyticsDispatcher;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.usecases.GetSwapStore;
import com.norbeto.data.usecases.GetUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreViewModel_Factory implements Factory<StoreViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<GetSwapStore> getSwapStoreProvider;

  private final Provider<GetUserLocationUseCase> getLocationUseCaseProvider;

  private final Provider<SwapStoresAnalyticsDispatcher> swapStoresAnalyticsDispatcherProvider;

  public StoreViewModel_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<GetSwapStore> getSwapStoreProvider,
      Provider<GetUserLocationUseCase> getLocationUseCaseProvider,
      Provider<SwapStoresAnalyticsDispatcher> swapStoresAnalyticsDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.getSwapStoreProvider = getSwapStoreProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.swapStoresAnalyticsDispatcherProvider = swapStoresAnalyticsDispatcherProvider;
  }

  @Override
  public StoreViewModel get() {
    // Every call resolves all four providers again and returns a new view model, so whether the
    // dependencies are shared between view models depends on how each provider is scoped.
    return newInstance(storeRepositoryProvider.get(), getSwapStoreProvider.get(), getLocationUseCaseProvider.get(), swapStoresAnalyticsDispatcherProvider.get());
  }

  /**
   * Holds no state beyond the providers, so two calls with the same providers give two independent
   * factories that behave the same.
   */
  public static StoreViewModel_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<GetSwapStore> getSwapStoreProvider,
      Provider<GetUserLocationUseCase> getLocationUseCaseProvider,
      Provider<SwapStoresAnalyticsDispatcher> swapStoresAnalyticsDispatcherProvider) {
    return new StoreViewModel_Factory(storeRepositoryProvider, getSwapStoreProvider, getLocationUseCaseProvider, swapStoresAnalyticsDispatcherProvider);
  }

  /**
   * Needs no providers, so a caller that already holds the four dependencies can build the view
   * model; the argument order must match the StoreViewModel constructor.
   */
  public static StoreViewModel newInstance(StoreRepository storeRepository,
      GetSwapStore getSwapStore, GetUserLocationUseCase getLocationUseCase,
      SwapStoresAnalyticsDispatcher swapStoresAnalyticsDispatcher) {
    return new StoreViewModel(storeRepository, getSwapStore, getLocationUseCase, swapStoresAnalyticsDispatcher);
  }
}
