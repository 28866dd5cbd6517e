/*
 * Builds OffersRepositoryImpl for dependency injection from six dependencies: the frontend API, a
 * network call executor, the selected-subscription use case, shared preferences, feature toggles
 * and a coroutine dispatcher for IO work. The constructor only stores providers, and nothing is
 * fetched until get runs. get then pulls one value from each provider and passes them to
 * newInstance in constructor order.
 */
package com.norbeto.data.repositories.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;

import com.norbeto.common.feature_toggle.FeatureToggleRepository;

import app.config.RequestResult;

public final class OffersRepositoryImpl_Factory implements Factory<OffersRepositoryImpl> {
  /**
   * Each provider field is read only inside get, so a provider may return a different instance per
   * call; this factory caches nothing.
   */
  private final Provider<FrontendApi> frontendApiProvider;

  private final Provider<RequestResult.NetworkCallExecutor> networkCallExecutorProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OffersRepositoryImpl_Factory(Provider<FrontendApi> frontendApiProvider,
      Provider<RequestResult.NetworkCallExecutor> networkCallExecutorProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.networkCallExecutorProvider = networkCallExecutorProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OffersRepositoryImpl get() {
    // Provider calls run left to right in argument order, so any side effect of a provider, such
    // as creating a scoped object, happens in that order on each get.
    return newInstance(frontendApiProvider.get(), networkCallExecutorProvider.get(), getSelectedSubscriptionProvider.get(), sharedPreferenceRepositoryProvider.get(), featureToggleRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Does the same as the public constructor; each call returns a new factory, unlike the
   * no-argument factories above that share one instance.
   */
  public static OffersRepositoryImpl_Factory create(
      Provider<FrontendApi> frontendApiProvider,
      Provider<RequestResult.NetworkCallExecutor> networkCallExecutorProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OffersRepositoryImpl_Factory(frontendApiProvider, networkCallExecutorProvider, getSelectedSubscriptionProvider, sharedPreferenceRepositoryProvider, featureToggleRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets code that already holds the six values build the repository directly, without providers;
   * get delegates here, so both paths construct it the same way.
   */
  public static OffersRepositoryImpl newInstance(FrontendApi frontendApi,
      RequestResult.NetworkCallExecutor networkCallExecutor, GetSelectedSubscription getSelectedSubscription,
      SharedPreferenceRepository sharedPreferenceRepository,
      FeatureToggleRepository featureToggleRepository, CoroutineDispatcher ioDispatcher) {
    return new OffersRepositoryImpl(frontendApi, networkCallExecutor, getSelectedSubscription, sharedPreferenceRepository, featureToggleRepository, ioDispatcher);
  }
}
