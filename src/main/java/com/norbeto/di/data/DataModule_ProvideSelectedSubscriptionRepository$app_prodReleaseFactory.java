package com.norbeto.di.data;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SelectedSubscriptionRepository by delegating to DataModule with a FrontendApi taken
 * from the given provider.
 */
public final class DataModule_ProvideSelectedSubscriptionRepository$app_prodReleaseFactory implements Factory<SelectedSubscriptionRepository> {
  private final DataModule module;

  private final Provider<FrontendApi> frontendApiProvider;

  public DataModule_ProvideSelectedSubscriptionRepository$app_prodReleaseFactory(DataModule module,
      Provider<FrontendApi> frontendApiProvider) {
    this.module = module;
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public SelectedSubscriptionRepository get() {
    // The provider is asked on every call, so a different FrontendApi may be passed each time.
    // This class stores no result.
    return provideSelectedSubscriptionRepository$app_prodRelease(module, frontendApiProvider.get());
  }

  public static DataModule_ProvideSelectedSubscriptionRepository$app_prodReleaseFactory create(
      DataModule module, Provider<FrontendApi> frontendApiProvider) {
    return new DataModule_ProvideSelectedSubscriptionRepository$app_prodReleaseFactory(module, frontendApiProvider);
  }

  public static SelectedSubscriptionRepository provideSelectedSubscriptionRepository$app_prodRelease(
      DataModule instance, FrontendApi frontendApi) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedSubscriptionRepository$app_prodRelease(frontendApi));
  }
}
