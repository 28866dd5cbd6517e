/*
 * Builds the object graph for the swap detail screen and fills the fields of a SwapDetailActivity.
 * The Builder collects the two required modules, the optional AnalyticsModule and the parent
 * ApplicationComponent. build() hands them to the private constructor, and initialize() then wires
 * every provider field in dependency order. Repositories, auth storage and the Application come
 * from the ApplicationComponent, while use cases and presenters come from BaseMenuModule and
 * SwapDetailModule and are cached per component. inject() then puts the base menu presenter and
 * tracker, followed by the swap detail presenter and tracker, into the activity.
 */
package com.norbeto.ui.home.swapdetail.di;

import android.app.Application;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.data.usecases.cancelappointment.CancelAppointment;
import com.norbeto.data.usecases.notification.ScheduleNotification;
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
import com.norbeto.ui.home.swapdetail.SwapDetailActivity;
import com.norbeto.ui.home.swapdetail.SwapDetailActivity_MembersInjector;
import com.norbeto.ui.home.swapdetail.SwapDetailTracker;
import com.norbeto.ui.home.swapdetail.SwapDetailsPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each build() call yields a separate instance, and cached objects live as long as that instance,
 * so two components give two separate presenters.
 */
public final class DaggerSwapDetailComponent implements SwapDetailComponent {
  /**
   * Kept because the analytics tracker is not cached: analyticsTracker() asks this module again on
   * every call.
   */
  private final AnalyticsModule analyticsModule;

  /**
   * Kept for analyticsTracker(), which reads the Application from the parent on each call; the
   * provider adapters hold their own reference.
   */
  private final ApplicationComponent applicationComponent;

  private final DaggerSwapDetailComponent swapDetailComponent = this;

  /**
   * Each Provider field below is set once in initialize(). The ones wrapped in DoubleCheck create
   * their object on the first get() and return that same object afterwards, while the plain
   * adapter providers ask the ApplicationComponent every time.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<AppointmentRepository> appointmentrepositoryProvider;

  private Provider<CancelAppointment> provideCancelAppointment$app_prodReleaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<ScheduleNotification> provideScheduleNotification$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<SwapDetailsPresenter> provideSwapDetailPresenterProvider;

  /**
   * Private so that a component is only made through Builder.build(), which has already checked
   * the required arguments.
   */
  private DaggerSwapDetailComponent(SwapDetailModule swapDetailModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(swapDetailModuleParam, baseMenuModuleParam, analyticsModuleParam,
        applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the tracker by asking the module directly, with no caching; if the parent returns a
   * null Application, checkNotNullFromComponent throws a NullPointerException before the module is
   * called.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  private BaseMenuTracker baseMenuTracker() {
    // Asks the module for its own AnalyticsTracker; whether this tracker and the swap detail
    // tracker share one depends on what the module returns.
    return new BaseMenuTracker(analyticsTracker());
  }

  private SwapDetailTracker swapDetailTracker() {
    return new SwapDetailTracker(analyticsTracker());
  }

  /**
   * Order matters here: each factory receives the provider fields assigned above it, so a provider
   * must be set before any line that passes it on. For example, moving the GetAuthState line below
   * the UserIsLoggedIn line would hand a null provider to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SwapDetailModule swapDetailModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // This adapter defers to ApplicationComponent.userRepository() at each get(); nothing is
    // fetched yet.
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    // DoubleCheck caches the GetUser use case, so every later get() on this component returns the
    // same instance.
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // Built on the cached GetAuthState provider from the line above, so the login check and the
    // auth state share one GetAuthState.
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser depends on the user repository and on both auth-storing use cases, which is why
    // those three providers are set first.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    // This one cached provider is handed both to the base menu presenter and to the swap detail
    // presenter, so within one component both presenters receive the same GetSelectedSubscription.
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // Last step of the base menu chain: it needs the four use case providers assigned above.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.appointmentrepositoryProvider = new com_norbeto_di_application_ApplicationComponent_appointmentrepository(applicationComponentParam);
    this.provideCancelAppointment$app_prodReleaseProvider = DoubleCheck.provider(SwapDetailModule_ProvideCancelAppointment$app_prodReleaseFactory.create(swapDetailModuleParam, appointmentrepositoryProvider));
    this.applicationProvider = new com_norbeto_di_application_ApplicationComponent_application(applicationComponentParam);
    // The Application adapter is read only when the ScheduleNotification is first created.
    this.provideScheduleNotification$app_prodReleaseProvider = DoubleCheck.provider(SwapDetailModule_ProvideScheduleNotification$app_prodReleaseFactory.create(swapDetailModuleParam, applicationProvider));
    // The error handler needs nothing but the module.
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(SwapDetailModule_ProvideErrorHandler$app_prodReleaseFactory.create(swapDetailModuleParam));
    // Must come last, because it takes the three swap detail providers plus the shared
    // subscription provider from the base menu chain.
    this.provideSwapDetailPresenterProvider = DoubleCheck.provider(SwapDetailModule_ProvideSwapDetailPresenterFactory.create(swapDetailModuleParam, provideCancelAppointment$app_prodReleaseProvider, provideScheduleNotification$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
  }

  @Override
  public void inject(SwapDetailActivity target) {
    injectSwapDetailActivity(target);
  }

  /**
   * Fills the base-class members before the SwapDetailActivity ones. Presenters come from cached
   * providers while trackers are built anew. So calling inject twice on one component gives both
   * activities the same two presenters, but new trackers each time.
   */
  private SwapDetailActivity injectSwapDetailActivity(SwapDetailActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    SwapDetailActivity_MembersInjector.injectPresenter(instance, provideSwapDetailPresenterProvider.get());
    SwapDetailActivity_MembersInjector.injectSwapDetailTracker(instance, swapDetailTracker());
    return instance;
  }

  /**
   * Setters reject null at once, and build() checks that the required values were set.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private SwapDetailModule swapDetailModule;

    private BaseMenuModule baseMenuModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder swapDetailModule(SwapDetailModule swapDetailModule) {
      // Preconditions.checkNotNull throws a NullPointerException on a null module, so a missing
      // value is caught at the setter rather than inside a provider.
      this.swapDetailModule = Preconditions.checkNotNull(swapDetailModule);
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
     * SwapDetailModule, BaseMenuModule and ApplicationComponent are required; an unset one makes
     * checkBuilderRequirement throw an IllegalStateException naming its class. AnalyticsModule is
     * optional.
     */
    public SwapDetailComponent build() {
      Preconditions.checkBuilderRequirement(swapDetailModule, SwapDetailModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // Falls back to an AnalyticsModule made with its no-argument constructor when none was
      // supplied.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSwapDetailComponent(swapDetailModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  /**
   * Bridges ApplicationComponent.appointmentrepository() into a Provider; it stores only the
   * component and calls it on every get(), without caching.
   */
  private static final class com_norbeto_di_application_ApplicationComponent_appointmentrepository implements Provider<AppointmentRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_appointmentrepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppointmentRepository get() {
      // checkNotNullFromComponent turns a null from the parent component into a
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(applicationComponent.appointmentrepository());
    }
  }

  /**
   * Same bridge for userRepository(), used by the GetUser and LogoutUser factories.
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
   * Bridge for authstorage(), shared by the GetAuthState, StoreAuthToken and StoreAuthState
   * factories.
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
   * Bridge for selectedSubscriptionRepository(), read once by the cached GetSelectedSubscription
   * provider.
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
   * Bridge for application(); analyticsTracker() bypasses it and calls the component directly.
   */
  private static final class com_norbeto_di_application_ApplicationComponent_application implements Provider<Application> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_application(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.application());
    }
  }
}
