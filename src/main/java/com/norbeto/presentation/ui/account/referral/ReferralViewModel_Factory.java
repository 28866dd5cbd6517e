/*
 * Builds ReferralViewModel instances for Dagger from four providers: a voucher repository, a user
 * repository, a feature toggle repository and a referral analytics dispatcher. The constructor or
 * create stores the providers. Each get call then pulls one value from each provider and passes
 * them to newInstance, which calls the ViewModel constructor directly.
 */
package com.norbeto.presentation.ui.account.referral;

import com.norbeto.analytics.referral.ReferralAnalyticsDispatcher;
import com.norbeto.common.feature_toggle.FeatureToggleRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.VoucherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<ReferralAnalyticsDispatcher> analyticsDispatcherProvider;

  public ReferralViewModel_Factory(Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<ReferralAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public ReferralViewModel get() {
    // Each call asks every provider again, so whether ViewModels share dependencies depends on how
    // those providers are scoped, not on this factory.
    return newInstance(voucherRepositoryProvider.get(), userRepositoryProvider.get(), featureToggleRepositoryProvider.get(), analyticsDispatcherProvider.get());
  }

  public static ReferralViewModel_Factory create(
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<ReferralAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new ReferralViewModel_Factory(voucherRepositoryProvider, userRepositoryProvider, featureToggleRepositoryProvider, analyticsDispatcherProvider);
  }

  /**
   * This is static so callers that already hold plain instances can build the ViewModel without
   * wrapping them in providers; the argument order must match the ReferralViewModel constructor.
   */
  public static ReferralViewModel newInstance(VoucherRepository voucherRepository,
      UserRepository userRepository, FeatureToggleRepository featureToggleRepository,
      ReferralAnalyticsDispatcher analyticsDispatcher) {
    return new ReferralViewModel(voucherRepository, userRepository, featureToggleRepository, analyticsDispatcher);
  }
}
