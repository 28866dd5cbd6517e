/*
 * Builds a GetUser for the support screen's graph by passing a UserRepository to
 * SupportModule.provideGetUser. get() asks the repository provider on every call, and the static
 * method rejects a null result. Any reuse of the GetUser comes from the DoubleCheck wrapper the
 * component puts around this factory, not from the factory itself.
 */
package com.norbeto.ui.support.di;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideGetUserFactory implements Factory<GetUser> {
  private final SupportModule module;

  private final Provider<UserRepository> repositoryProvider;

  public SupportModule_ProvideGetUserFactory(SupportModule module,
      Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUser get() {
    return provideGetUser(module, repositoryProvider.get());
  }

  public static SupportModule_ProvideGetUserFactory create(SupportModule module,
      Provider<UserRepository> repositoryProvider) {
    return new SupportModule_ProvideGetUserFactory(module, repositoryProvider);
  }

  public static GetUser provideGetUser(SupportModule instance, UserRepository repository) {
    // Throws a NullPointerException if provideGetUser returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUser(repository));
  }
}
