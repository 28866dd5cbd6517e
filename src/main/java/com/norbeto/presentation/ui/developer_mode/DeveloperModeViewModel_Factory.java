/*
 * Creates DeveloperModeViewModel for Dagger from a DeveloperModeRepository provider and a
 * LogoutUserUseCase provider. The constructor stores both. get() resolves them on each call and
 * passes them to newInstance, which invokes the view model constructor.
 */
package com.norbeto.presentation.ui.developer_mode;

import com.norbeto.data.repositories.DeveloperModeRepository;
import com.norbeto.data.usecases.user.LogoutUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeveloperModeViewModel_Factory implements Factory<DeveloperModeViewModel> {
  private final Provider<DeveloperModeRepository> developerModeRepositoryProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  public DeveloperModeViewModel_Factory(
      Provider<DeveloperModeRepository> developerModeRepositoryProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider) {
    this.developerModeRepositoryProvider = developerModeRepositoryProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
  }

  @Override
  public DeveloperModeViewModel get() {
    // Argument order must follow newInstance: repository first, then the logout use case. Both are
    // fetched on every call rather than cached in the factory.
    return newInstance(developerModeRepositoryProvider.get(), logoutUserUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static DeveloperModeViewModel_Factory create(
      Provider<DeveloperModeRepository> developerModeRepositoryProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider) {
    return new DeveloperModeViewModel_Factory(developerModeRepositoryProvider, logoutUserUseCaseProvider);
  }

  public static DeveloperModeViewModel newInstance(
      DeveloperModeRepository developerModeRepository, LogoutUserUseCase logoutUserUseCase) {
    return new DeveloperModeViewModel(developerModeRepository, logoutUserUseCase);
  }
}
