/*
 * Supplies GetUser by passing a UserRepository to BaseMenuModule's
 * providesGetUser$app_prodRelease. The result matches the GetUser parameter of the
 * BaseMenuPresenter factory's module method. get() obtains the repository from its provider on
 * each call, and a null module result ends in NullPointerException.
 */
package com.norbeto.ui.base.menu.di;

import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory implements Factory<GetUser> {
  private final BaseMenuModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory(BaseMenuModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUser get() {
    return providesGetUser$app_prodRelease(module, userRepositoryProvider.get());
  }

  public static BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory create(
      BaseMenuModule module, Provider<UserRepository> userRepositoryProvider) {
    return new BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory(module, userRepositoryProvider);
  }

  public static GetUser providesGetUser$app_prodRelease(BaseMenuModule instance,
      UserRepository userRepository) {
    // checkNotNullFromProvides guarantees a non-null GetUser, or it throws.
    return Preconditions.checkNotNullFromProvides(instance.providesGetUser$app_prodRelease(userRepository));
  }
}
