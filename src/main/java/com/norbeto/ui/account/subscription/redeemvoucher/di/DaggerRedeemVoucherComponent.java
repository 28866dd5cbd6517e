/*
 * Assembles the object graph for the voucher-redemption screen and injects it into a
 * RedeemVoucherActivity. The Builder collects the modules and the parent ApplicationComponent, and
 * the constructor stores them and runs initialize. initialize wires the providers: repositories
 * come from ApplicationComponent through small adapter classes, and use cases and presenters come
 * from BaseMenuModule and RedeemVoucherModule factories, each wrapped in DoubleCheck so it is
 * built once per component. inject then hands the cached presenters and newly built trackers to
 * the activity's fields.
 */
package com.norbeto.ui.account.subscription.redeemvoucher.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.VoucherRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.account.subscription.redeemvoucher.RedeemVoucherActivity;
import com.norbeto.ui.account.subscription.redeemvoucher.RedeemVoucherActivity_MembersInjector;
import com.norbeto.ui.account.subscription.redeemvoucher.RedeemVoucherPresenter;
import com.norbeto.ui.account.subscription.redeemvoucher.RedeemVoucherTracker;
import com.norbeto.ui.base.menu.BaseMenuActivity_MembersInjector;
import com.norbeto.ui.base.menu.BaseMenuPresenter;
import com.norbeto.ui.base.menu.BaseMenuTracker;
import com.norbeto.ui.base.menu.di.BaseMenuModule;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory;
import com.norbeto.ui.base.menu.di.BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRedeemVoucherComponent implements RedeemVoucherComponent {
  private final DaggerRedeemVoucherComponent redeemVoucherComponent = this;

  /**
   * This field and the other repository providers are adapters over ApplicationComponent and are
   * not cached themselves, so each get() asks the parent component again.
   */
  private Provider<AuthStorage> authstorageProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<VoucherRepository> voucherRepositoryProvider;

  /**
   * Kept as a field, unlike the other modules, because analyticsTracker() uses it on every
   * injection instead of only during initialize.
   */
  private final AnalyticsModule analyticsModule;

  /**
   * Kept for the same reason: analyticsTracker() reads application() from it on each injection,
   * while the adapter providers hold their own reference.
   */
  private final ApplicationComponent applicationComponent;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  /**
   * Cached per component, so every RedeemVoucherActivity injected through the same component
   * instance receives the same BaseMenuPresenter; the voucher presenter provider below behaves the
   * same way.
   */
  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<RedeemVoucher> provideRedeemVoucher$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<RedeemVoucherPresenter> providesRedeemVoucherPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the required
   * inputs and supplied a default analytics module.
   */
  private DaggerRedeemVoucherComponent(RedeemVoucherModule redeemVoucherModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(redeemVoucherModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new tracker on every call. Unlike the presenters it is not held in a caching
   * provider, so two injections get two trackers.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private RedeemVoucherTracker redeemVoucherTracker() {
    return new RedeemVoucherTracker(analyticsTracker());
  }

  /**
   * Order matters: each provider is passed to factories created after it, so moving a line above
   * the line that assigns its dependency would hand a null provider to create(), and the failure
   * would appear only when get() runs. DoubleCheck makes each use case and presenter get built at
   * most once, on its first get(), and reused after that.
   */
  private void initialize(final RedeemVoucherModule redeemVoucherModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Feeds both GetUser and LogoutUser. Each of those caches its own result, so the parent's
    // userRepository() can be called up to twice.
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    // Shared by the GetAuthState, StoreAuthToken and StoreAuthState providers.
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // Takes the cached GetAuthState provider, so UserIsLoggedIn is built on the same GetAuthState
    // instance that the component already holds.
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    // This cached provider goes both to the base menu presenter and to the voucher presenter
    // below, so both presenters share one GetSelectedSubscription instance.
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.voucherRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_voucherRepository(applicationComponentParam);
    this.provideRedeemVoucher$app_prodReleaseProvider = DoubleCheck.provider(RedeemVoucherModule_ProvideRedeemVoucher$app_prodReleaseFactory.create(redeemVoucherModuleParam, voucherRepositoryProvider));
    // Takes no dependencies; the module supplies the handler on its own.
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(RedeemVoucherModule_ProvideErrorHandler$app_prodReleaseFactory.create(redeemVoucherModuleParam));
    // On the first get(), this builds RedeemVoucher from the parent's VoucherRepository, reuses
    // the cached GetSelectedSubscription, builds the error handler and then the presenter. Later
    // calls return that same presenter.
    this.providesRedeemVoucherPresenterProvider = DoubleCheck.provider(RedeemVoucherModule_ProvidesRedeemVoucherPresenterFactory.create(redeemVoucherModuleParam, provideRedeemVoucher$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  /**
   * May be called for several activities. They share the cached presenters but each gets new
   * trackers.
   */
  @Override
  public void inject(RedeemVoucherActivity activity) {
    injectRedeemVoucherActivity(activity);
  }

  private AnalyticsTracker analyticsTracker() {
    // checkNotNullFromComponent throws NullPointerException if the parent component returns no
    // application. The module's method runs on every call, so nothing here keeps an
    // AnalyticsTracker between injections.
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  private RedeemVoucherActivity injectRedeemVoucherActivity(RedeemVoucherActivity instance) {
    // Same order as RedeemVoucherActivity_MembersInjector.injectMembers: base-menu fields first,
    // then the voucher screen's own fields. Returns the instance it was given.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    RedeemVoucherActivity_MembersInjector.injectPresenter(instance, providesRedeemVoucherPresenterProvider.get());
    RedeemVoucherActivity_MembersInjector.injectRedeemVoucherTracker(instance, redeemVoucherTracker());
    return instance;
  }

  /**
   * Setters may be called in any order and more than once, and the last value wins. Each setter
   * rejects null at once with NullPointerException.
   */
  public static final class Builder {
    private RedeemVoucherModule redeemVoucherModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder redeemVoucherModule(RedeemVoucherModule redeemVoucherModule) {
      this.redeemVoucherModule = Preconditions.checkNotNull(redeemVoucherModule);
      return this;
    }

    public Builder baseMenuModule(BaseMenuModule baseMenuModule) {
      this.baseMenuModule = Preconditions.checkNotNull(baseMenuModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Three inputs are required, and checkBuilderRequirement throws IllegalStateException naming
     * the first missing class. Only AnalyticsModule is optional and defaults to a new instance
     * stored on the builder, so a second build() reuses that same default. For example,
     * builder().baseMenuModule(b).applicationComponent(a).build() fails on RedeemVoucherModule.
     */
    public RedeemVoucherComponent build() {
      Preconditions.checkBuilderRequirement(redeemVoucherModule, RedeemVoucherModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRedeemVoucherComponent(redeemVoucherModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  /**
   * Adapts ApplicationComponent.selectedSubscriptionRepository() to a Provider. Each get() calls
   * through again and throws NullPointerException if the parent returns null. The three adapter
   * classes below work the same way for their own repository.
   */
  private static final class com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository implements Provider<SelectedSubscriptionRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SelectedSubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.selectedSubscriptionRepository());
    }
  }

  private static final class com_norbeto_di_application_ApplicationComponent_authstorage implements Provider<AuthStorage> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_authstorage(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthStorage get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.authstorage());
    }
  }

  private static final class com_norbeto_di_application_ApplicationComponent_voucherRepository implements Provider<VoucherRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_voucherRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VoucherRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.voucherRepository());
    }
  }

  private static final class com_norbeto_di_application_ApplicationComponent_userRepository implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_userRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.userRepository());
    }
  }
}
