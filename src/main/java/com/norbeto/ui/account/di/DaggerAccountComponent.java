/*
 * Assembles the dependency graph for AccountActivity and injects it. The Builder collects the
 * three required inputs and the optional AnalyticsModule; the constructor then runs initialize(),
 * which chains factories into providers once, in dependency order. Use cases, the error handler
 * and both presenters are wrapped in DoubleCheck, so each component instance creates them at most
 * once and shares them. Repositories and auth storage are fetched from the application component
 * on every request, and trackers are rebuilt on every inject(). inject() fills the base menu
 * fields before the account fields.
 */
package com.norbeto.ui.account.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetBookedSwapBlocks;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.account.AccountActivity;
import com.norbeto.ui.account.AccountActivity_MembersInjector;
import com.norbeto.ui.account.AccountPresenter;
import com.norbeto.ui.account.AccountTracker;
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
import com.norbeto.ui.selectsubscription.bottomsheet.SelectSubscriptionBottomSheetTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountComponent implements AccountComponent {
  private final DaggerAccountComponent accountComponent = this;

  /**
   * Kept after construction because analyticsTracker() needs it on every injection; the other
   * modules are only used inside initialize().
   */
  private final AnalyticsModule analyticsModule;

  /**
   * Held for the same reason: analyticsTracker() reads application() from it each time.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Provider fields are not final because initialize() assigns them after the constructor stores
   * the two fields above; each is written once and never reassigned.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * One GetUser per component, shared by the base menu presenter, StoreSelectedSubscription and
   * the account presenter, since all three capture this same memoized provider.
   */
  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  /**
   * Not memoized: each get() asks the application component afresh, so the three auth use cases
   * built from it each take whatever instance it returns at that moment.
   */
  private Provider<AuthStorage> authstorageProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  /**
   * Shared between the base menu presenter and the account presenter.
   */
  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<AppointmentRepository> appointmentrepositoryProvider;

  private Provider<GetBookedSwapBlocks> provideGetBookedSwapBlocks$app_prodReleaseProvider;

  private Provider<StoreSelectedSubscription> provideStoreSelectedSubscription$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  /**
   * Memoized, so repeated inject() calls on the same component give every activity the same
   * presenter instance.
   */
  private Provider<AccountPresenter> providesAccountPresenterProvider;

  /**
   * Stores the two fields that analyticsTracker() reads, then builds every provider. Callers reach
   * this only through Builder.build(), which has already supplied a default AnalyticsModule and
   * rejected the other nulls.
   */
  private DaggerAccountComponent(AccountModule accountModuleParam,
      AnalyticsModule analyticsModuleParam, BaseMenuModule baseMenuModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(accountModuleParam, analyticsModuleParam, baseMenuModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the AnalyticsModule for a tracker built from the application on each call, so each
   * tracker method below triggers its own call; a null application from the application component
   * throws NullPointerException.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  /**
   * Unscoped: every injection gets a new BaseMenuTracker and makes a new AnalyticsTracker request.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private AccountTracker accountTracker() {
    return new AccountTracker(analyticsTracker());
  }

  /**
   * Same pattern as the two trackers above, so one inject() calls analyticsTracker() three times.
   */
  private SelectSubscriptionBottomSheetTracker selectSubscriptionBottomSheetTracker() {
    return new SelectSubscriptionBottomSheetTracker(analyticsTracker());
  }

  /**
   * Each line captures provider fields assigned before it, so the order follows the dependencies.
   * For example, GetUser is built at the start because the base menu presenter,
   * StoreSelectedSubscription and the account presenter all capture it later. Moving a line above
   * one it depends on would hand null to create() and fail only when get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AccountModule accountModuleParam,
      final AnalyticsModule analyticsModuleParam, final BaseMenuModule baseMenuModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Adapters around the application component's getters; they are not memoized, so caching for
    // these types is whatever that component does.
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    // DoubleCheck.provider wraps the factory so the first get() builds the value and later calls
    // return that same instance, with locking for concurrent first calls.
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // UserIsLoggedIn depends on the memoized GetAuthState, not on auth storage directly, so both
    // share one GetAuthState.
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser takes the unmemoized user repository adapter plus the two memoized auth writers,
    // which nothing else in this component uses.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // The base menu presenter needs four use-case providers, all of which must be assigned above
    // this line.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.appointmentrepositoryProvider = new com_norbeto_di_application_ApplicationComponent_appointmentrepository(applicationComponentParam);
    this.provideGetBookedSwapBlocks$app_prodReleaseProvider = DoubleCheck.provider(AccountModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory.create(accountModuleParam, appointmentrepositoryProvider));
    this.provideStoreSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(AccountModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory.create(accountModuleParam, providesGetUser$app_prodReleaseProvider, selectedSubscriptionRepositoryProvider));
    // The handler needs nothing but the module, yet it is memoized, so every request on this
    // component returns one handler.
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(AccountModule_ProvideErrorHandler$app_prodReleaseFactory.create(accountModuleParam));
    // Built last because it captures five providers assigned above; the presenter ends up sharing
    // GetUser and GetSelectedSubscription with the base menu presenter.
    this.providesAccountPresenterProvider = DoubleCheck.provider(AccountModule_ProvidesAccountPresenterFactory.create(accountModuleParam, providesGetUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider, provideGetBookedSwapBlocks$app_prodReleaseProvider, provideStoreSelectedSubscription$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(AccountActivity activity) {
    injectAccountActivity(activity);
  }

  private AccountActivity injectAccountActivity(AccountActivity instance) {
    // Base class fields go in first, then AccountActivity's own; the presenters are the memoized
    // instances, while the trackers are new each time.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    AccountActivity_MembersInjector.injectPresenter(instance, providesAccountPresenterProvider.get());
    AccountActivity_MembersInjector.injectAccountTracker(instance, accountTracker());
    AccountActivity_MembersInjector.injectSelectSubscriptionBottomSheetTracker(instance, selectSubscriptionBottomSheetTracker());
    return instance;
  }

  /**
   * Setters store modules and reject null at once with NullPointerException; calling a setter
   * twice keeps the last value.
   */
  public static final class Builder {
    private AccountModule accountModule;

    private AnalyticsModule analyticsModule;

    private BaseMenuModule baseMenuModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder baseMenuModule(BaseMenuModule baseMenuModule) {
      this.baseMenuModule = Preconditions.checkNotNull(baseMenuModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Requires accountModule, baseMenuModule and applicationComponent, and throws
     * IllegalStateException naming the first one found missing. AnalyticsModule alone may be
     * omitted, in which case a default is created. The checks run in field order, so if several
     * are missing, AccountModule is reported first.
     */
    public AccountComponent build() {
      Preconditions.checkBuilderRequirement(accountModule, AccountModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAccountComponent(accountModule, analyticsModule, baseMenuModule, applicationComponent);
    }
  }

  /**
   * Turns the application component's userRepository() getter into a Provider; each get() calls it
   * again and turns a null result into a NullPointerException.
   */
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

  /**
   * Same adapter for authstorage(); three auth use cases share it, but it holds no instance
   * itself.
   */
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

  /**
   * Same adapter for selectedSubscriptionRepository(), used by GetSelectedSubscription and
   * StoreSelectedSubscription.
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

  /**
   * Same adapter for appointmentrepository(), used only by GetBookedSwapBlocks.
   */
  private static final class com_norbeto_di_application_ApplicationComponent_appointmentrepository implements Provider<AppointmentRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_appointmentrepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppointmentRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.appointmentrepository());
    }
  }
}
