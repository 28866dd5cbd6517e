/*
 * Builds BikeViewModel instances for Dagger from twelve providers, one per constructor dependency.
 * The providers are stored at construction and left untouched until get, which resolves all twelve
 * in constructor order. It then passes the results to newInstance, where the BikeViewModel
 * constructor runs. Every get call yields a new view model, and any sharing of dependencies
 * between view models comes from the providers' own scoping, not from this class.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike;

import com.norbeto.analytics.extension_offer.ObvaNixStartDispatcher;
import com.norbeto.analytics.home.HomeAnalyticsDispatcher;
import com.norbeto.analytics.evrario.SeasonCheckupHomeScreenBannerDispatcher;
import com.norbeto.common.feature_toggle.FeatureToggleRepository;
import com.norbeto.data.repositories.BannersRepository;
import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.usecases.CheckUpSharedPreferenceUseCase;
import com.norbeto.data.usecases.GetBookedSwapBlocks;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the final provider references, so one factory can serve repeated get calls.
 */
public final class BikeViewModel_Factory implements Factory<BikeViewModel> {
  private final Provider<GetUser> getUserProvider;

  private final Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<BannersRepository> bannersRepositoryProvider;

  /**
   * Supplies the SeasonCheckupHomeScreenBannerDispatcher that becomes the seventh constructor
   * argument, seasonCheckupAnalytics.
   */
  private final Provider<SeasonCheckupHomeScreenBannerDispatcher> seasonCheckupAnalyticsProvider;

  private final Provider<HomeAnalyticsDispatcher> homeAnalyticsDispatcherProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleProvider;

  private final Provider<ObvaNixStartDispatcher> obvaNixStartDispatcherProvider;

  /**
   * Supplies the CheckUpSharedPreferenceUseCase that fills the twelfth and last constructor
   * parameter.
   */
  private final Provider<CheckUpSharedPreferenceUseCase> checkUpSharedPreferenceRepositoryProvider;

  /**
   * Parameter order here matches the order used in create, get and newInstance, and all of them
   * follow BikeViewModel's constructor. Changing the constructor means updating all four in step
   * so that each provider still reaches its own parameter.
   */
  public BikeViewModel_Factory(Provider<GetUser> getUserProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<SeasonCheckupHomeScreenBannerDispatcher> seasonCheckupAnalyticsProvider,
      Provider<HomeAnalyticsDispatcher> homeAnalyticsDispatcherProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleProvider,
      Provider<ObvaNixStartDispatcher> obvaNixStartDispatcherProvider,
      Provider<CheckUpSharedPreferenceUseCase> checkUpSharedPreferenceRepositoryProvider) {
    this.getUserProvider = getUserProvider;
    this.storeSelectedSubscriptionProvider = storeSelectedSubscriptionProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.getBookedSwapBlocksProvider = getBookedSwapBlocksProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.seasonCheckupAnalyticsProvider = seasonCheckupAnalyticsProvider;
    this.homeAnalyticsDispatcherProvider = homeAnalyticsDispatcherProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.obvaNixStartDispatcherProvider = obvaNixStartDispatcherProvider;
    this.checkUpSharedPreferenceRepositoryProvider = checkUpSharedPreferenceRepositoryProvider;
  }

  @Override
  public BikeViewModel get() {
    // Calls get on each of the twelve providers once per view model, left to right. If one throws,
    // the later providers are not called and no view model is built.
    return newInstance(getUserProvider.get(), storeSelectedSubscriptionProvider.get(), getSelectedSubscriptionProvider.get(), getBookedSwapBlocksProvider.get(), sharedPreferenceRepositoryProvider.get(), bannersRepositoryProvider.get(), seasonCheckupAnalyticsProvider.get(), homeAnalyticsDispatcherProvider.get(), navigatorRepositoryProvider.get(), featureToggleProvider.get(), obvaNixStartDispatcherProvider.get(), checkUpSharedPreferenceRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical twelve-provider signature; each call
   * returns a new factory.
   */
  public static BikeViewModel_Factory create(Provider<GetUser> getUserProvider,
      Provider<StoreSelectedSubscription> storeSelectedSubscriptionProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetBookedSwapBlocks> getBookedSwapBlocksProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<SeasonCheckupHomeScreenBannerDispatcher> seasonCheckupAnalyticsProvider,
      Provider<HomeAnalyticsDispatcher> homeAnalyticsDispatcherProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleProvider,
      Provider<ObvaNixStartDispatcher> obvaNixStartDispatcherProvider,
      Provider<CheckUpSharedPreferenceUseCase> checkUpSharedPreferenceRepositoryProvider) {
    return new BikeViewModel_Factory(getUserProvider, storeSelectedSubscriptionProvider, getSelectedSubscriptionProvider, getBookedSwapBlocksProvider, sharedPreferenceRepositoryProvider, bannersRepositoryProvider, seasonCheckupAnalyticsProvider, homeAnalyticsDispatcherProvider, navigatorRepositoryProvider, featureToggleProvider, obvaNixStartDispatcherProvider, checkUpSharedPreferenceRepositoryProvider);
  }

  /**
   * Lets callers that already hold the twelve dependencies skip the providers. It only forwards
   * them, so any null passed in reaches the BikeViewModel constructor unchanged.
   */
  public static BikeViewModel newInstance(GetUser getUser,
      StoreSelectedSubscription storeSelectedSubscription,
      GetSelectedSubscription getSelectedSubscription, GetBookedSwapBlocks getBookedSwapBlocks,
      SharedPreferenceRepository sharedPreferenceRepository,
      BannersRepository bannersRepository,
      SeasonCheckupHomeScreenBannerDispatcher seasonCheckupAnalytics,
      HomeAnalyticsDispatcher homeAnalyticsDispatcher, NavigatorRepository navigatorRepository,
      FeatureToggleRepository featureToggleRepository,
      ObvaNixStartDispatcher obvaNixStartDispatcher,
      CheckUpSharedPreferenceUseCase checkUpSharedPreferenceUseCase) {
    return new BikeViewModel(getUser, storeSelectedSubscription, getSelectedSubscription, getBookedSwapBlocks, sharedPreferenceRepository, bannersRepository, seasonCheckupAnalytics, homeAnalyticsDispatcher, navigatorRepository, featureToggleRepository, obvaNixStartDispatcher, checkUpSharedPreferenceUseCase);
  }
}
