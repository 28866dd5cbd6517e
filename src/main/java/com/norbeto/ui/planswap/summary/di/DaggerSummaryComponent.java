/*
 * Wires the summary screen's object graph and injects it into a SummaryActivity. The builder
 * collects three modules and the parent ApplicationComponent, and the constructor passes them to
 * initialize. initialize chains provider objects so that each use case and presenter is built from
 * the ones it depends on. inject then pulls the two presenters from those providers and writes
 * them, with two fresh trackers, into the activity. Repositories, auth storage and the Application
 * come from the parent component through small adapter providers, while use cases and presenters
 * are memoized per component by DoubleCheck.
 */
package com.norbeto.ui.planswap.summary.di;

import android.app.Application;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.StoreAppointmentRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.data.usecases.appointment.BookAppointment;
import com.norbeto.data.usecases.appointment.BookAppointmentForAsset;
import com.norbeto.data.usecases.notification.ScheduleNotification;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointmentForAsset;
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
import com.norbeto.ui.planswap.summary.SummaryActivity;
import com.norbeto.ui.planswap.summary.SummaryActivity_MembersInjector;
import com.norbeto.ui.planswap.summary.SummaryPresenter;
import com.norbeto.ui.planswap.summary.SummaryTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSummaryComponent implements SummaryComponent {
  private final DaggerSummaryComponent summaryComponent = this;

  // Parent graph that supplies repositories, auth storage and the Application; read by
  // analyticsTracker() at injection time and captured by each adapter provider.
  private final ApplicationComponent applicationComponent;

  // Plain adapter, not wrapped in DoubleCheck, so each get() asks the parent component again; it
  // feeds GetUser, LogoutUser, BookStoreAppointment and BookAppointment.
  private Provider<UserRepository> userRepositoryProvider;

  // Like every use-case and presenter field below, assigned once in initialize and wrapped in
  // DoubleCheck, so its value is built on the first get() and reused for the rest of this
  // component's life.
  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  // Shared by GetAuthState, StoreAuthToken and StoreAuthState, each of which asks it for storage
  // when first built.
  private Provider<AuthStorage> authstorageProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  // Built from GetUser, UserIsLoggedIn, LogoutUser and GetSelectedSubscription, so its first get()
  // pulls that whole chain.
  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider;

  private Provider<BookStoreAppointment> providesBookStoreAppointment$app_prodReleaseProvider;

  // Shared by BookAppointment and BookAppointmentForAsset; not cached here, so reuse depends on
  // what the parent returns.
  private Provider<AppointmentRepository> appointmentrepositoryProvider;

  private Provider<BookAppointment> providesBookAppointment$app_prodReleaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<ScheduleNotification> provideScheduleNotification$app_prodReleaseProvider;

  private Provider<AssetRepository> assetRepositoryProvider;

  private Provider<GetScannedAsset> provideGetScannedAsset$app_prodReleaseProvider;

  private Provider<BookAppointmentForAsset> provideBookAppointmentForAsset$app_prodReleaseProvider;

  private Provider<BookStoreAppointmentForAsset> provideBookStoreAppointmentForAsset$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  // Top of the summary graph, built from eight of the providers above.
  private Provider<SummaryPresenter> provideStoreAppointmentSummaryPresenter$app_prodReleaseProvider;

  private DaggerSummaryComponent(SummaryModule summaryModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Stored for analyticsTracker(), which reads this field rather than a parameter. initialize
    // only builds provider objects, so no use case or presenter exists until the first injection.
    this.applicationComponent = applicationComponentParam;
    initialize(summaryModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);

  }

  // The only way to obtain a component, since the constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  // Not cached: every injection gets a new BaseMenuTracker wrapped around a fresh
  // analyticsTracker() result.
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  // Assigned in initialize from the builder's module or the builder's default. analyticsTracker()
  // needs it, which holds once construction has finished.
  private AnalyticsModule analyticsModule;

  // Calls the module's provides method on every use and keeps no cache here.
  // checkNotNullFromComponent throws NullPointerException if the parent returns a null
  // Application.
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  // Like baseMenuTracker(), a new object per injection, built from its own analyticsTracker()
  // call.
  private SummaryTracker summaryTracker() {
    return new SummaryTracker(analyticsTracker());
  }

  // Providers are assigned in dependency order because each factory captures the provider
  // references it is given, and a field not yet assigned would be captured as null. For example,
  // UserIsLoggedIn needs GetAuthState, which needs AuthStorage, so those fields are set in that
  // order.
  @SuppressWarnings("unchecked")
  private void initialize(final SummaryModule summaryModuleParam,
      final BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    // Adapters onto the parent component are created just before the first provider that consumes
    // them.
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.authstorageProvider = new AuthStorageProvider(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    // LogoutUser takes the user repository adapter and the two cached auth writers from the two
    // lines above, so those writers must already be assigned here.
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new SelectedSubscriptionRepositoryProvider(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // Last link of the menu chain; all four of its inputs are assigned above it.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.storeAppointmentRepositoryProvider = new StoreAppointmentRepositoryProvider(applicationComponentParam);
    // BookStoreAppointment and BookAppointment also take the user repository adapter, so each gets
    // whatever the parent returns at the moment the use case is first built.
    this.providesBookStoreAppointment$app_prodReleaseProvider = DoubleCheck.provider(SummaryModule_ProvidesBookStoreAppointment$app_prodReleaseFactory.create(summaryModuleParam, storeAppointmentRepositoryProvider, userRepositoryProvider));
    this.appointmentrepositoryProvider = new AppointmentRepositoryProvider(applicationComponentParam);
    this.providesBookAppointment$app_prodReleaseProvider = DoubleCheck.provider(SummaryModule_ProvidesBookAppointment$app_prodReleaseFactory.create(summaryModuleParam, appointmentrepositoryProvider, userRepositoryProvider));
    this.applicationProvider = new ApplicationProvider(applicationComponentParam);
    // ScheduleNotification needs only the Application, reached through the adapter rather than the
    // field.
    this.provideScheduleNotification$app_prodReleaseProvider = DoubleCheck.provider(SummaryModule_ProvideScheduleNotification$app_prodReleaseFactory.create(summaryModuleParam, applicationProvider));
    this.assetRepositoryProvider = new AssetRepositoryProvider(applicationComponentParam);
    this.provideGetScannedAsset$app_prodReleaseProvider = DoubleCheck.provider(SummaryModule_ProvideGetScannedAsset$app_prodReleaseFactory.create(summaryModuleParam, assetRepositoryProvider));
    this.provideBookAppointmentForAsset$app_prodReleaseProvider = DoubleCheck.provider(SummaryModule_ProvideBookAppointmentForAsset$app_prodReleaseFactory.create(summaryModuleParam, appointmentrepositoryProvider));
    this.provideBookStoreAppointmentForAsset$app_prodReleaseProvider = DoubleCheck.provider(SummaryModule_ProvideBookStoreAppointmentForAsset$app_prodReleaseFactory.create(summaryModuleParam, storeAppointmentRepositoryProvider));
    // The error handler depends on nothing but the module itself.
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(SummaryModule_ProvideErrorHandler$app_prodReleaseFactory.create(summaryModuleParam));
    // Reuses providesGetSelectedSubscription, the same DoubleCheck provider the base menu
    // presenter uses, so both presenters in one component receive one shared
    // GetSelectedSubscription instance.
    this.provideStoreAppointmentSummaryPresenter$app_prodReleaseProvider = DoubleCheck.provider(SummaryModule_ProvideStoreAppointmentSummaryPresenter$app_prodReleaseFactory.create(summaryModuleParam, providesBookStoreAppointment$app_prodReleaseProvider, providesBookAppointment$app_prodReleaseProvider, provideScheduleNotification$app_prodReleaseProvider, provideGetScannedAsset$app_prodReleaseProvider, provideBookAppointmentForAsset$app_prodReleaseProvider, provideBookStoreAppointmentForAsset$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(SummaryActivity activity) {
    // Entry point declared by SummaryComponent; the activity returned by the helper is ignored.
    injectSummaryActivity(activity);
  }

  // The first call builds both presenter graphs through their providers. Later calls on the same
  // component reuse the cached presenters, while the two trackers are built anew each time.
  private SummaryActivity injectSummaryActivity(SummaryActivity instance) {
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    // Uses the static setter directly instead of creating a SummaryActivity_MembersInjector.
    SummaryActivity_MembersInjector.injectPresenter(instance, provideStoreAppointmentSummaryPresenter$app_prodReleaseProvider.get());
    SummaryActivity_MembersInjector.injectSummaryTracker(instance, summaryTracker());
    return instance;
  }

  // Collects the inputs for one component. Setters may be called in any order, and a second call
  // replaces the earlier value.
  public static final class Builder {
    private SummaryModule summaryModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module fails here rather than
     * during injection; the other setters behave the same way.
     */
    public Builder summaryModule(SummaryModule summaryModule) {
      this.summaryModule = Preconditions.checkNotNull(summaryModule);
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

    public SummaryComponent build() {
      // Summary module, base menu module and parent component are required;
      // checkBuilderRequirement throws IllegalStateException naming the class that was never set.
      Preconditions.checkBuilderRequirement(summaryModule, SummaryModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // The analytics module is optional; when it is not set, a new AnalyticsModule built with its
      // no-argument constructor is used.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSummaryComponent(summaryModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  // Each get() forwards to the parent component's accessor and throws NullPointerException if that
  // returns null. It caches nothing, so reuse depends on the parent. The adapter classes below
  // follow the same pattern for their own accessors.
  private static final class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.userRepository());
    }
  }

  private static final class AuthStorageProvider implements Provider<AuthStorage> {
    private final ApplicationComponent applicationComponent;

    AuthStorageProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthStorage get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.authstorage());
    }
  }

  private static final class SelectedSubscriptionRepositoryProvider implements Provider<SelectedSubscriptionRepository> {
    private final ApplicationComponent applicationComponent;

    SelectedSubscriptionRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SelectedSubscriptionRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.selectedSubscriptionRepository());
    }
  }

  private static final class StoreAppointmentRepositoryProvider implements Provider<StoreAppointmentRepository> {
    private final ApplicationComponent applicationComponent;

    StoreAppointmentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public StoreAppointmentRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.storeAppointmentRepository());
    }
  }

  private static final class AppointmentRepositoryProvider implements Provider<AppointmentRepository> {
    private final ApplicationComponent applicationComponent;

    AppointmentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppointmentRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.appointmentrepository());
    }
  }

  // analyticsTracker() reads the same parent accessor directly rather than through this adapter.
  private static final class ApplicationProvider implements Provider<Application> {
    private final ApplicationComponent applicationComponent;

    ApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.application());
    }
  }

  private static final class AssetRepositoryProvider implements Provider<AssetRepository> {
    private final ApplicationComponent applicationComponent;

    AssetRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AssetRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.assetRepository());
    }
  }
}
