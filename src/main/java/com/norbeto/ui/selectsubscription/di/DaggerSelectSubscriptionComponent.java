/*
 * Wires what a SelectSubscriptionActivity needs from a SelectSubscriptionModule, a BaseMenuModule,
 * an AnalyticsModule and a parent ApplicationComponent. The constructor keeps the analytics module
 * and the parent, then initialize builds a chain of Providers. Four adapters read repositories and
 * auth storage from the parent. Module factories wrapped in DoubleCheck turn those into use cases
 * and presenters that are cached for the life of the component. inject writes both presenters from
 * those cached providers and builds both trackers fresh on every call. The Builder must receive
 * every module except AnalyticsModule before build.
 */
package com.norbeto.ui.selectsubscription.di;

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
import com.norbeto.ui.selectsubscription.SelectSubscriptionActivity;
import com.norbeto.ui.selectsubscription.SelectSubscriptionActivity_MembersInjector;
import com.norbeto.ui.selectsubscription.SelectSubscriptionPresenter;
import com.norbeto.ui.selectsubscription.SelectSubscriptionTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectSubscriptionComponent implements SelectSubscriptionComponent {
  /**
   * Provider fields are not final because initialize assigns them, not the constructor; all of
   * them are set before the constructor returns.
   */
  private Provider<AppointmentRepository> appointmentrepositoryProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<GetBookedSwapBlocks> provideGetBookedSwapBlocks$app_prodReleaseProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<SelectSubscriptionPresenter> provideSelectSubscriptionPresenterProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreSelectedSubscription> provideStoreSelectedSubscription$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Kept for the analytics path, which builds its values on demand through analyticsTracker()
   * rather than through a stored Provider.
   */
  private final AnalyticsModule analyticsModule;

  private final ApplicationComponent applicationComponent;

  private final DaggerSelectSubscriptionComponent selectSubscriptionComponent = this;

  private DaggerSelectSubscriptionComponent(SelectSubscriptionModule selectSubscriptionModuleParam,
      AnalyticsModule analyticsModuleParam, BaseMenuModule baseMenuModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    // Every provider field is assigned here, before any inject call can read it.
    initialize(selectSubscriptionModuleParam, analyticsModuleParam, baseMenuModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached. Every call fetches the Application from the parent, throwing a
   * NullPointerException if it is null, and calls the module's provides method again, so the two
   * trackers built in one injection each make their own call.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  /**
   * A new tracker on every call, each wrapping a fresh analyticsTracker() result.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private SelectSubscriptionTracker selectSubscriptionTracker() {
    return new SelectSubscriptionTracker(analyticsTracker());
  }

  /**
   * Fields are assigned in dependency order. Each create call receives the current value of the
   * fields passed to it, so a field that is still null at that point would be handed on as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SelectSubscriptionModule selectSubscriptionModuleParam,
      final AnalyticsModule analyticsModuleParam, final BaseMenuModule baseMenuModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The parent adapters are not wrapped in DoubleCheck: each get asks the parent component
    // again, and any caching is done by the parent.
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    // DoubleCheck keeps the first result, so every consumer in this component shares one GetUser.
    // The menu presenter, the store-subscription use case and the subscription presenter all
    // receive this same provider.
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // Depends on the GetAuthState provider from the line above, so that one must be assigned
    // first.
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser depends on the user repository and both auth-storing use cases, which is why
    // those two are assigned on the lines just above.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // The menu presenter is the last BaseMenuModule binding because it takes four of the providers
    // built above: GetUser, UserIsLoggedIn, LogoutUser and GetSelectedSubscription.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.appointmentrepositoryProvider = new com_norbeto_di_application_ApplicationComponent_appointmentrepository(applicationComponentParam);
    this.provideGetBookedSwapBlocks$app_prodReleaseProvider = DoubleCheck.provider(SelectSubscriptionModule_ProvideGetBookedSwapBlocks$app_prodReleaseFactory.create(selectSubscriptionModuleParam, appointmentrepositoryProvider));
    // Shares the GetUser provider and the selected subscription repository adapter with the menu
    // bindings, so both presenters work from the same cached GetUser.
    this.provideStoreSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(SelectSubscriptionModule_ProvideStoreSelectedSubscription$app_prodReleaseFactory.create(selectSubscriptionModuleParam, providesGetUser$app_prodReleaseProvider, selectedSubscriptionRepositoryProvider));
    // Takes no inputs, so it only has to come before the presenter that consumes it.
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(SelectSubscriptionModule_ProvideErrorHandler$app_prodReleaseFactory.create(selectSubscriptionModuleParam));
    // Built last because it consumes GetUser, GetBookedSwapBlocks, StoreSelectedSubscription and
    // the error handler. DoubleCheck makes repeated inject calls on one component hand out the
    // same presenter.
    this.provideSelectSubscriptionPresenterProvider = DoubleCheck.provider(SelectSubscriptionModule_ProvideSelectSubscriptionPresenterFactory.create(selectSubscriptionModuleParam, providesGetUser$app_prodReleaseProvider, provideGetBookedSwapBlocks$app_prodReleaseProvider, provideStoreSelectedSubscription$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(SelectSubscriptionActivity activity) {
    injectSelectSubscriptionActivity(activity);
  }

  /**
   * Base menu fields are written before the subscription ones. Presenters come from the cached
   * providers while trackers are built new each time, so two activities injected by one component
   * share presenters but not trackers.
   */
  private SelectSubscriptionActivity injectSelectSubscriptionActivity(
      SelectSubscriptionActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    SelectSubscriptionActivity_MembersInjector.injectPresenter(instance, provideSelectSubscriptionPresenterProvider.get());
    SelectSubscriptionActivity_MembersInjector.injectTracker(instance, selectSubscriptionTracker());
    return instance;
  }

  /**
   * Adapts the parent component's appointment repository accessor to the Provider interface so
   * module factories can take it. Each get queries the parent again and throws a
   * NullPointerException if it returns null.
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

  /**
   * Same adapter for the selected subscription repository, which both GetSelectedSubscription and
   * StoreSelectedSubscription use.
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
   * Same adapter for auth storage, shared by the three auth use cases.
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
   * Same adapter for the user repository, which GetUser and LogoutUser read.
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
   * The setters reject null right away with a NullPointerException, so a module that was never set
   * is only caught when build runs.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private BaseMenuModule baseMenuModule;

    private SelectSubscriptionModule selectSubscriptionModule;

    private Builder() {
    }

    public Builder selectSubscriptionModule(SelectSubscriptionModule selectSubscriptionModule) {
      this.selectSubscriptionModule = Preconditions.checkNotNull(selectSubscriptionModule);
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
     * SelectSubscriptionModule, BaseMenuModule and ApplicationComponent are required and are
     * checked in that order; the first one missing raises an IllegalStateException.
     * AnalyticsModule falls back to a new default instance.
     */
    public SelectSubscriptionComponent build() {
      Preconditions.checkBuilderRequirement(selectSubscriptionModule, SelectSubscriptionModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSelectSubscriptionComponent(selectSubscriptionModule, analyticsModule, baseMenuModule, applicationComponent);
    }
  }
}
