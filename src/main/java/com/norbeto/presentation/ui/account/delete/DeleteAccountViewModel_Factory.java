/*
 * Builds a DeleteAccountViewModel from four dependencies: a UserRepository, a LogoutUserUseCase, a
 * DeleteAccountAnalyticsDispatcher and a NavigatorRepository. The constructor and create() only
 * keep the providers. get() resolves all four and forwards them through newInstance to the view
 * model's constructor.
 */
package com.norbeto.presentation.ui.account.delete;

import com.norbeto.analytics.account.delete.DeleteAccountAnalyticsDispatcher;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.usecases.user.LogoutUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  /**
   * Typed to the delete-account analytics dispatcher rather than the AnalyticsTracker that the
   * tracker factories take.
   */
  private final Provider<DeleteAccountAnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<NavigatorRepository> navigatorRepositoryProvider;

  public DeleteAccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<DeleteAccountAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.navigatorRepositoryProvider = navigatorRepositoryProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Providers are resolved in constructor-argument order, so an exception from an earlier
    // provider stops the later ones from being asked. Each successful call returns a fresh view
    // model.
    return newInstance(userRepositoryProvider.get(), logoutUserUseCaseProvider.get(), analyticsDispatcherProvider.get(), navigatorRepositoryProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<DeleteAccountAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<NavigatorRepository> navigatorRepositoryProvider) {
    return new DeleteAccountViewModel_Factory(userRepositoryProvider, logoutUserUseCaseProvider, analyticsDispatcherProvider, navigatorRepositoryProvider);
  }

  public static DeleteAccountViewModel newInstance(UserRepository userRepository,
      LogoutUserUseCase logoutUserUseCase, DeleteAccountAnalyticsDispatcher analyticsDispatcher,
      NavigatorRepository navigatorRepository) {
    // Static, so a view model can be built from concrete objects without going through providers.
    return new DeleteAccountViewModel(userRepository, logoutUserUseCase, analyticsDispatcher, navigatorRepository);
  }
}
