/*
 * Supplies GetContract from BaseMenuModule by combining the Android Application with a
 * SelectedSubscriptionRepository. get() fetches both from their providers on each call, the
 * Application first, and passes them to providesGetContract$app_prodRelease.
 * Preconditions.checkNotNullFromProvides turns a null module result into a NullPointerException.
 */
package com.norbeto.ui.base.menu.di;

import android.app.Application;

import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.usecases.GetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMenuModule_ProvidesGetContract$app_prodReleaseFactory implements Factory<GetContract> {
  private final BaseMenuModule module;

  /**
   * This is the Android Application object the module method receives alongside the repository.
   */
  private final Provider<Application> appProvider;

  /**
   * The SelectedSubscriptionGetSelectedSubscription factory in this package uses the same
   * repository type.
   */
  private final Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  public BaseMenuModule_ProvidesGetContract$app_prodReleaseFactory(BaseMenuModule module,
      Provider<Application> appProvider,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.selectedSubscriptionRepositoryProvider = selectedSubscriptionRepositoryProvider;
  }

  @Override
  public GetContract get() {
    return providesGetContract$app_prodRelease(module, appProvider.get(), selectedSubscriptionRepositoryProvider.get());
  }

  public static BaseMenuModule_ProvidesGetContract$app_prodReleaseFactory create(
      BaseMenuModule module, Provider<Application> appProvider,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    return new BaseMenuModule_ProvidesGetContract$app_prodReleaseFactory(module, appProvider, selectedSubscriptionRepositoryProvider);
  }

  public static GetContract providesGetContract$app_prodRelease(BaseMenuModule instance,
      Application app, SelectedSubscriptionRepository selectedSubscriptionRepository) {
    // Arguments go to the module method in its declared order, app then repository. The static
    // form lets callers supply both values directly.
    return Preconditions.checkNotNullFromProvides(instance.providesGetContract$app_prodRelease(app, selectedSubscriptionRepository));
  }
}
