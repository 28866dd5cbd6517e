/*
 * Supplies GetSelectedSubscription from a SelectedSubscriptionRepository through BaseMenuModule.
 * Its product is one of the four inputs the BaseMenuPresenter factory's module method takes. get()
 * asks the repository provider anew on every call. A null result from the module is rejected with
 * NullPointerException by checkNotNullFromProvides.
 */
package com.norbeto.ui.base.menu.di;

import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory implements Factory<GetSelectedSubscription> {
  private final BaseMenuModule module;

  /**
   * This provider is consulted once per get(); whether the repository is shared depends on how the
   * provider is scoped.
   */
  private final Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  public BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory(
      BaseMenuModule module,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    this.module = module;
    this.selectedSubscriptionRepositoryProvider = selectedSubscriptionRepositoryProvider;
  }

  @Override
  public GetSelectedSubscription get() {
    return providesGetSelectedSubscription$app_prodRelease(module, selectedSubscriptionRepositoryProvider.get());
  }

  public static BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory create(
      BaseMenuModule module,
      Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider) {
    return new BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory(module, selectedSubscriptionRepositoryProvider);
  }

  public static GetSelectedSubscription providesGetSelectedSubscription$app_prodRelease(
      BaseMenuModule instance,
      SelectedSubscriptionRepository selectedSubscriptionRepository) {
    // This can be called directly with an existing module and repository, skipping the provider
    // lookup that get() performs.
    return Preconditions.checkNotNullFromProvides(instance.providesGetSelectedSubscription$app_prodRelease(selectedSubscriptionRepository));
  }
}
