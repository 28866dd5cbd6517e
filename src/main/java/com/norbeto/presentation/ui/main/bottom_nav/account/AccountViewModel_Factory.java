/*
 * Builds AccountViewModel instances for Dagger from eight providers, one per constructor
 * dependency. The constructor or create stores the providers, and each call to get resolves every
 * provider once, in constructor order, then hands the results to newInstance, which runs the
 * AccountViewModel constructor. Nothing is cached here, so two get calls give two separate view
 * models. Whether those view models share dependencies depends only on how each provider is
 * scoped.
 */
package com.norbeto.presentation.ui.main.bottom_nav.account;

import com.norbeto.analytics.account.AnalyticsAccountDispatcher;
import com.norbeto.common.feature_toggle.FeatureToggleRepository;
import com.norbeto.data.repositories.account.AccountRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.usecases.GetContractUseCase;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field feeds one AccountViewModel constructor parameter. No provider is called until get
 * runs, so building the factory creates none of the dependencies.
 */
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<LogoutUser> logoutUserProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<AnalyticsAccountDispatcher> analyticsDispatcherProvider;

  private final Provider<FeatureToggleRepository> featureToggleProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  private final Provider<GetContractUseCase> getContractUseCaseProvider;

  public AccountViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<GetUser> getUserProvider, Provider<LogoutUser> logoutUserProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<AnalyticsAccountDispatcher> analyticsDispatcherProvider,
      Provider<FeatureToggleRepository> featureToggleProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<GetContractUseCase> getContractUseCaseProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.getUserProvider = getUserProvider;
    this.logoutUserProvider = logoutUserProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
    this.getContractUseCaseProvider = getContractUseCaseProvider;
  }

  @Override
  public AccountViewModel get() {
    // Providers are resolved left to right in the same order as newInstance's parameters. All
    // arguments are evaluated before newInstance runs, so if one provider throws, the later ones
    // are never called and no view model is built.
    return newInstance(accountRepositoryProvider.get(), getUserProvider.get(), logoutUserProvider.get(), getSelectedSubscriptionProvider.get(), analyticsDispatcherProvider.get(), featureToggleProvider.get(), navigatorRepositoryProvider.get(), getContractUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same eight providers in the same order; each
   * call returns a fresh factory.
   */
  public static AccountViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider, Provider<GetUser> getUserProvider,
      Provider<LogoutUser> logoutUserProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<AnalyticsAccountDispatcher> analyticsDispatcherProvider,
      Provider<FeatureToggleRepository> featureToggleProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider,
      Provider<GetContractUseCase> getContractUseCaseProvider) {
    return new AccountViewModel_Factory(accountRepositoryProvider, getUserProvider, logoutUserProvider, getSelectedSubscriptionProvider, analyticsDispatcherProvider, featureToggleProvider, navigatorRepositoryProvider, getContractUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the resolved dependencies build the view model directly
   * without going through the providers. Arguments are forwarded unchanged and in the same order,
   * so any null reaches the AccountViewModel constructor as is.
   */
  public static AccountViewModel newInstance(AccountRepository accountRepository,
      GetUser getUser, LogoutUser logoutUser, GetSelectedSubscription getSelectedSubscription,
      AnalyticsAccountDispatcher analyticsDispatcher, FeatureToggleRepository featureToggleRepository,
      NavigatorRepository navigatorRepository, GetContractUseCase getContractUseCase) {
    return new AccountViewModel(accountRepository, getUser, logoutUser, getSelectedSubscription, analyticsDispatcher, featureToggleRepository, navigatorRepository, getContractUseCase);
  }
}
