/*
 * Wires the app's object graph for Hilt. AppComponent.builder() collects an
 * ApplicationContextModule, and build() returns the app-level component, which creates
 * repositories, network clients and shared helpers through numbered switch providers and caches
 * most of them for the life of that component. Services, activity-retained scopes, activities and
 * view model scopes get child components from builders handed out by the app component, and every
 * child reads its singletons back through fields of AppComponentImpl. Use cases and analytics
 * wrappers are built fresh by small factory methods on each request, around those shared
 * singletons. View models are looked up by class-name key: an activity component gives Hilt the
 * key set and a view model component builder, and the view model component maps the same 52 keys
 * to providers that build a new view model on each call.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import app.account.AccountAnalytics;
import com.norbeto.presentation.ui.analytics_logger.AnalyticsLoggerActivity_MembersInjector;
import analytics4.AppointmentAnalytics;
import app.checkup.CheckupBannerTracker;
import com.norbeto.analytics.get_help.issue.BikeIssuesAnalyticsDispatcher;
import analytics.cancel_subscription.DropOffAnalyticsLogger;
import analytics.CancelSubscriptionAnalytics;
import churnoffer.ChurnOfferAnalytics;
import com.norbeto.common.feature_toggle.FeatureToggleRepository;
import app.remoteconfig2.RemoteConfigFeatureFlags;
import app.analytics4.AnalyticsTracker;
import com.norbeto.presentation.ui.splash.SplashActivity_MembersInjector;
import location.flow.LocationService;
import analytics.tracking.AddressConfirmationAnalytics;
import analytics.tracking.ChangeAddressAnalytics;
import com.norbeto.analytics.lost_key.OrderConfirmationAnalyticsDispatcher;
import analytics.tracking.OrderSummaryAnalytics;
import analytics.tracking.NorsaLiaStartAnalytics;
import com.norbeto.analytics.lost_key.TakePhotoAnalyticsDispatcher;
import com.norbeto.analytics.main.MainBottomNavigationAnalyticsDispatcher;
import app.analytics.bike.AbTestBikeReportAnalytics;
import app.analytics.bike.DorleNoReportAnalytics;
import app.analytics.bike.DorleNoStartAnalytics;
import app.analytics.bike.DorleNoStartAppointmentAnalytics;
import app.analytics.bike.DorleNoSummaryAnalytics;
import modules.AppModule;
import modules.AppModule_ProvideLokaliseResourcesFactory;
import modules.AppModule_ProvidePlacesClientFactory;
import modules.AppModule_ProvideSharedPreferencesFactory;
import modules.AppModule_ProvideUpdateManagerFactory;
import modules.DispatcherModule;
import modules.LocationModule_ProvideLocationServiceFactory;
import modules.NetworkModule;
import modules.NetworkModule_ProvideAuthApiFactory;
import modules.NetworkModule_ProvideAuthRetrofitFactory;
import modules.NetworkModule_ProvideAuthStorageFactory;
import modules.NetworkModule_ProvideFrontendApiFactory;
import modules.NetworkModule_ProvideOkHttpClientFactory;
import modules.NetworkModule_ProvideRetrofitFactory;
import modules.NetworkModule_ProvideSerializerFactory;
import obvanix.ObvaNixAnalytics;
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity_MembersInjector;
import app.store.StoreDetailPresenter;
import openinghoursmodule.OpeningHoursModule;
import openinghoursmodule.OpeningHoursModule_ProvideActivityFactory;
import openinghoursmodule.OpeningHoursModule_ProvidePresenterFactory;
import analytics3.SlotAnalytics;
import subscription.analytics.SubscriptionAnalytics;
import com.norbeto.analytics.account.delete.DeleteAccountAnalyticsDispatcher;
import com.norbeto.presentation.ui.start.StartActivity_MembersInjector;
import login.LoginPresenter;
import startmodule.StartModule;
import startmodule.StartModule_ProvideActivityFactory;
import startmodule.StartModule_ProvidePresenterFactory;
import app.analytics5.AuthAnalytics;
import store.analytics.StoreAnalytics;
import analytics.user.NewRelicUserTracker;
import com.norbeto.analytics.support.SupportAnalyticsDispatcher;
import com.norbeto.analytics.reschedule_appointment.RescheduleAppointmentAnalyticsDispatcher;
import help.analytics.HelpAnalytics;
import app.analytics3.TimeSlotAnalytics;
import app.analytics.BadDebtTracker;
import com.norbeto.presentation.ui.main.MainActivity_MembersInjector;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.common.collect.ImmutableMap;
import com.lokalise.sdk.LokaliseResources;
import com.norbeto.app.App;
import com.norbeto.data.api.AuthApi;
import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.broadcastreceivers.ChooserSelectionReceiver;
import com.norbeto.data.broadcastreceivers.ChooserSelectionReceiver_MembersInjector;
import com.norbeto.data.repositories.AnalyticsRepositoryImpl;
import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.AuthRepository;
import com.norbeto.data.repositories.BannersRepository;
import com.norbeto.data.repositories.BikeSpecsRepository;
import com.norbeto.data.repositories.DeepLinksRepository;
import com.norbeto.data.repositories.DeveloperModeRepository;
import com.norbeto.data.repositories.InvoiceRepository;
import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.StepHandler;
import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.SubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.VoucherRepository;
import com.norbeto.data.repositories.account.AccountRepository;
import com.norbeto.data.repositories.account.AccountRepositoryImpl;
import com.norbeto.data.repositories.analytics_logger.AnalyticsLoggerRepository;
import com.norbeto.data.repositories.analytics_logger.AnalyticsLoggerRepositoryImpl;
import com.norbeto.data.repositories.renvarel.JalvoVelRepository;
import com.norbeto.data.repositories.renvarel.JalvoVelRepositoryImpl;
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepository;
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepositoryImpl;
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepository;
import com.norbeto.data.repositories.cancelled_appointments.CancelledAppointmentRepositoryImpl;
import com.norbeto.data.repositories.device.DeviceRepository;
import com.norbeto.data.repositories.device.DeviceRepositoryImpl;
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository;
import com.norbeto.data.repositories.lost_key.NorsaLiaRepositoryImpl;
import com.norbeto.data.repositories.missing_bike.DorleNoRepository;
import com.norbeto.data.repositories.missing_bike.DorleNoRepositoryImpl;
import com.norbeto.data.repositories.talnevan.ObbeRaRepository;
import com.norbeto.data.repositories.navigattion.NavigatorRepository;
import com.norbeto.data.repositories.notification.NotificationRepository;
import com.norbeto.data.repositories.notification.NotificationRepositoryImpl;
import com.norbeto.data.repositories.offers.OffersRepository;
import com.norbeto.data.repositories.offers.OffersRepositoryImpl;
import com.norbeto.data.repositories.payments.PaymentRepository;
import com.norbeto.data.repositories.payments.PaymentRepositoryImpl;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepository;
import com.norbeto.data.repositories.planning_engine.PlanningEngineRepositoryImpl;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepositoryImpl;
import com.norbeto.data.repositories.root_detection.RootDetection;
import com.norbeto.data.repositories.root_detection.RootDetectionImpl;
import com.norbeto.data.repositories.support.SupportRepository;
import com.norbeto.data.repositories.support.SupportRepositoryImpl;
import com.norbeto.data.services.MyFirebaseMessagingService;
import com.norbeto.data.services.MyFirebaseMessagingService_MembersInjector;
import com.norbeto.data.usecases.AppointmentSummaryBottomSheetUseCase;
import com.norbeto.data.usecases.CheckForcedUpdate;
import com.norbeto.data.usecases.CheckUpSharedPreferenceUseCase;
import com.norbeto.data.usecases.ChurnOfferVisibilityUseCase;
import com.norbeto.data.usecases.EditUser;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetAutocompleteLocation;
import com.norbeto.data.usecases.GetBookedSwapBlocks;
import com.norbeto.data.usecases.GetContractUseCase;
import com.norbeto.data.usecases.GetInvoicePdf;
import com.norbeto.data.usecases.GetLocationFromAddress;
import com.norbeto.data.usecases.GetPlaceById;
import com.norbeto.data.usecases.GetRelocationAvailabilityUseCase;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetSwapStore;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.GetUserLocationUseCase;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.ReactivateSubscription;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.data.usecases.renvarel.GetJalvoVelNewContractUiStateUseCase;
import com.norbeto.data.usecases.renvarel.IsJalvoVelAvailableUseCase;
import com.norbeto.data.usecases.changepassword.ChangePasswordUseCase;
import com.norbeto.data.usecases.invoice.GetInvoices;
import com.norbeto.data.usecases.planning_engine.CreatePlanningEngineAppointmentUseCase;
import com.norbeto.data.usecases.planning_engine.GetLocationInsideServiceAreaUseCase;
import com.norbeto.data.usecases.planning_engine.GetUserHomeLocationUseCase;
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher;
import com.norbeto.data.usecases.user.LogoutUserUseCase;
import com.norbeto.data.util.ConnectivityManagerNetworkMonitor;
import com.norbeto.data.util.NetworkMonitor;
import com.norbeto.presentation.ui.analytics_logger.AnalyticsLoggerActivity;
import com.norbeto.presentation.ui.bad_debt.BadDebtActivity;
import com.norbeto.presentation.ui.developer_mode.DeveloperModeActivity;
import com.norbeto.presentation.ui.main.MainActivity;
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity;
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity;
import com.norbeto.presentation.ui.splash.SplashActivity;
import com.norbeto.presentation.ui.start.StartActivity;
import com.norbeto.presentation.ui.unsupported_version.UnsupportedVersionActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.OkHttpClient;

import app.config.RequestResult;

import retrofit2.Retrofit;

/**
 * Callers reach the graph only through the static builder(); the private nested classes below
 * implement the component and builder types that Hilt asks for.
 */
public abstract class AppComponent {
  /**
   * Each call returns a new, empty Builder, so separate calls can produce separate graphs that
   * share no cached singleton.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for one app component. Only applicationContextModule can be supplied from
   * outside; the other two fields have no setter in this Builder and are filled with new instances
   * in build().
   */
  public static final class Builder {
    /**
     * Required: build() fails while this is null. Its context is what shared preferences, the HTTP
     * client, the update manager, Places, Lokalise, root detection and the location service are
     * built from, among other consumers.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Left null until build(); the first build() stores a new AppModule here, so a second build()
     * on the same Builder reuses that module object while still creating a separate component.
     */
    private AppModule appModule;

    /**
     * Same lifecycle as appModule: created on the first build() and reused by any later build() of
     * this Builder.
     */
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException, and
     * returns this so calls can chain. Calling it twice keeps only the last module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Turns the collected modules into a new AppComponentImpl. Each call yields an independent
     * graph: two components built from one Builder share the module objects but none of the cached
     * providers, so each would create its own repositories and clients.
     */
    public AppSingletonComponent build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called; the check runs first, so a failing build creates no default modules.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The constructor assigns every provider field before returning, so the component handed
      // back can serve any get() immediately.
      return new AppComponentImpl(applicationContextModule, appModule, networkModule);
    }
  }

  /**
   * Owns the app-wide bindings. Each Provider field holds either a memoizing DoubleCheck around a
   * SwitchingProvider, giving one instance per component, or a bare SwitchingProvider whose every
   * get() builds a new object; each bare one here is wrapped by a bind...Provider field that
   * caches on its behalf, and only that wrapper is read by consumers.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static final class AppComponentImpl extends AppSingletonComponent {
    // Memoized SharedPreferences (id 1). Read by id 0 for SharedPreferenceRepository, by id 7 for
    // the HTTP client and by id 15 for AuthStorage, so all three work on the same preferences
    // object.
    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

    // Bare provider for id 2: each get() constructs a new AnalyticsLoggerRepositoryImpl. Only the
    // wrapper below reads it, and that wrapper keeps the first result.
    private Provider<AnalyticsLoggerRepositoryImpl> analyticsLoggerRepositoryImplProvider;

    // Interface-typed, memoized view of id 2. AnalyticsRepositoryImpl and the analytics logger
    // activity both receive the one instance this caches.
    private Provider<AnalyticsLoggerRepository> bindAnalyticsLoggerRepositoryProvider;

    // Memoized NavigatorRepository (id 3), built with no arguments; MainActivity injection and the
    // view models that take a navigator all hold this same object.
    private Provider<NavigatorRepository> navigatorRepositoryProvider;

    // Memoized HTTP client (id 7). Both Retrofit instances, id 6 and id 35, are built on this one
    // client.
    private Provider<OkHttpClient> okHttpClientProvider;

    // Retrofit for FrontendApi (id 6). A second Retrofit of the same type, authRetrofitProvider
    // (id 35), feeds AuthApi; the two are told apart only by field and by the NetworkModule method
    // each case calls.
    private Provider<Retrofit> retrofitProvider;

    // Memoized FrontendApi (id 5), derived from the Retrofit of id 6; most repository cases take
    // it as their first argument.
    private Provider<FrontendApi> frontendApiProvider;

    // Memoized RequestResult.NetworkCallExecutor from provideSerializer (id 8). It needs only the
    // NetworkModule and is paired with FrontendApi in nearly every repository constructor.
    private Provider<RequestResult.NetworkCallExecutor> serializerProvider;

    // Memoized UserRepository (id 4). analyticsRepositoryImpl(), getUser(), the logout use cases,
    // EditUser, GetInvoices and many view models all hold this one repository object.
    private Provider<UserRepository> userRepositoryProvider;

    // Bare ConnectivityManagerNetworkMonitor (id 9); it is read only through the NetworkMonitor
    // wrapper below, which MainActivity injection uses.
    private Provider<ConnectivityManagerNetworkMonitor> connectivityManagerNetworkMonitorProvider;

    private Provider<NetworkMonitor> bindNetworkMonitorProvider;

    // Memoized StoreLocationsCacheRepository (id 10), shared by StoreRepository (id 22) and by
    // every GetSwapStore built in the view model and activity components.
    private Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider;

    // Memoized update manager (id 11) from AppModule; SplashActivity injection and each
    // CheckForcedUpdate receive the same instance.
    private Provider<com.google.android.play.core.appupdate.AppUpdateManager> updateManagerProvider;

    private Provider<RootDetectionImpl> rootDetectionImplProvider;

    // Memoized RootDetection over the bare RootDetectionImpl (id 12); only SplashActivity
    // injection reads it.
    private Provider<RootDetection> bindRootDetectionProvider;

    // Memoized SubscriptionRepository (id 14). getSelectedSubscriptionUseCase() wraps it in a new
    // use case on every call, so the many GetSelectedSubscription objects all read one repository.
    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    // Bare provider for id 13, which builds RemoteConfigFeatureFlags regardless of the field name;
    // it is read only through the memoized FeatureToggleRepository wrapper.
    private Provider<RemoteConfigFeatureFlags> featureToggleRepositoryImplProvider;

    private Provider<FeatureToggleRepository> bindFeatureToggleRepositoryProvider;

    // Memoized AuthStorage (id 15) over the shared preferences. StoreAuthToken, StoreAuthState and
    // GetAuthState are created new each time, but each wraps this one storage.
    private Provider<AuthStorage> authStorageProvider;

    // Memoized user tracker (id 16) built from a GetSelectedSubscription; the field name does not
    // match the type it holds. StartupViewModel (view model id 44) and the login presenter receive
    // it.
    private Provider<NewRelicUserTracker> selectedSubscriptionHolderProvider;

    // Memoized VoucherRepository (id 18); it is both handed to AccountRepositoryImpl (id 17) and
    // wrapped by RedeemVoucher, so account code and voucher redemption share one repository.
    private Provider<VoucherRepository> voucherRepositoryProvider;

    private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

    // Memoized AccountRepository over the bare AccountRepositoryImpl (id 17); only
    // AccountViewModel (view model id 0) reads it.
    private Provider<AccountRepository> bindAccountRepositoryProvider;

    private Provider<PaymentRepositoryImpl> paymentRepositoryImplProvider;

    // Memoized PaymentRepository over id 19. Its bare provider is assigned at the end of
    // initialize and wrapped at the start of initialize2.
    private Provider<PaymentRepository> bindPaymentRepositoryProvider;

    private Provider<PlanningEngineRepositoryImpl> planningEngineRepositoryImplProvider;

    private Provider<PlanningEngineRepository> bindPlanningEngineRepositoryProvider;

    // Memoized BikeSpecsRepository (id 21); DorleNo's repository (id 32), the appointment summary
    // use case and several view models share it.
    private Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider;

    // Memoized StoreRepository (id 22), which pulls in FrontendApi, the store-locations cache, the
    // serializer and a GetSelectedSubscription on its first build.
    private Provider<StoreRepository> storeRepositoryProvider;

    private Provider<PlanningSwapRepositoryImpl> planningSwapRepositoryImplProvider;

    private Provider<PlanningSwapRepository> bindPlanningSwapRepositoryProvider;

    // Memoized AppointmentRepository (id 24); every GetBookedSwapBlocks and several view models
    // wrap this one instance.
    private Provider<AppointmentRepository> appointmentRepositoryProvider;

    private Provider<JalvoVelRepositoryImpl> jalvoVelRepositoryImplProvider;

    private Provider<JalvoVelRepository> bindJalvoVelRepositoryProvider;

    // Memoized BannersRepository (id 26); only BikeHomeViewModel (view model id 9) reads it.
    private Provider<BannersRepository> bannersRepositoryProvider;

    // Memoized Lokalise resources (id 27); read by DorleNo's repository (id 32), BikeHomeViewModel
    // and SupportViewModel.
    private Provider<LokaliseResources> lokaliseResourcesProvider;

    private Provider<CancelledAppointmentRepositoryImpl> cancelledAppointmentRepositoryImplProvider;

    private Provider<CancelledAppointmentRepository> bindCancelledAppointmentRepositoryProvider;

    private Provider<CancelSubscriptionRepositoryImpl> cancelSubscriptionRepositoryImplProvider;

    private Provider<CancelSubscriptionRepository> bindCancelSubscriptionRepositoryProvider;

    private Provider<OffersRepositoryImpl> offersRepositoryImplProvider;

    private Provider<OffersRepository> bindOffersRepositoryProvider;

    // Memoized PlacesClient (id 31). Every GetAutocompleteLocation and GetPlaceById built in the
    // view model component wraps this one client.
    private Provider<PlacesClient> placesClientProvider;

    private Provider<DorleNoRepositoryImpl> dorleNoRepositoryImplProvider;

    private Provider<DorleNoRepository> bindDorleNoRepositoryProvider;

    // Second Retrofit (id 35), used only to create AuthApi (id 34); it shares the HTTP client of
    // id 7 with the frontend Retrofit.
    private Provider<Retrofit> authRetrofitProvider;

    private Provider<AuthApi> authApiProvider;

    // Memoized AuthRepository (id 33); only ChangePasswordUseCase reads it.
    private Provider<AuthRepository> authRepositoryProvider;

    // Memoized ObbeRa repository (id 36); read by getRelocationAvailabilityUseCase and by view
    // models 15, 19, 34 and 38.
    private Provider<ObbeRaRepository> obbeRaRepositoryProvider;

    private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    private Provider<NotificationRepository> bindNotificationRepositoryProvider;

    private Provider<DeveloperModeRepository> developerModeRepositoryProvider;

    private Provider<InvoiceRepository> invoiceRepositoryProvider;

    private Provider<NorsaLiaRepositoryImpl> norsaLiaRepositoryImplProvider;

    private Provider<NorsaLiaRepository> bindNorsaLiaRepositoryProvider;

    private Provider<DeepLinksRepository> deepLinksRepositoryProvider;

    private Provider<DeviceRepositoryImpl> deviceRepositoryImplProvider;

    private Provider<DeviceRepository> bindDeviceRepositoryProvider;

    // Memoized StepHandler (id 43) over the shared PlanningSwapRepository; view models 34, 35, 36
    // and 37 all receive this one instance.
    private Provider<StepHandler> stepHandlerProvider;

    // Memoized location service (id 44); every GetUserLocationUseCase wraps it.
    private Provider<LocationService> locationServiceProvider;

    private Provider<SupportRepositoryImpl> supportRepositoryImplProvider;

    private Provider<SupportRepository> bindSupportRepositoryProvider;

    // Self reference handed to each SwitchingProvider so a case can reach sibling providers and
    // modules through it.
    private final AppComponentImpl appComponentImpl = this;

    // Modules are kept so SwitchingProvider cases can call their provide methods at get() time;
    // they are final and fixed at construction.
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final NetworkModule networkModule;

    // Stores the modules, then runs initialize, initialize2 and initialize3 in that order;
    // together they assign each Provider field once. No provider is asked for a value during
    // construction, so building the component does no preference, network or context work.
    private AppComponentImpl(ApplicationContextModule applicationContextModuleParam,
        AppModule appModuleParam, NetworkModule networkModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      initialize(applicationContextModuleParam, appModuleParam, networkModuleParam);
      initialize2(applicationContextModuleParam, appModuleParam, networkModuleParam);
      initialize3(applicationContextModuleParam, appModuleParam, networkModuleParam);
    }

    // Builds a new AnalyticsRepositoryImpl per call over the shared UserRepository and the
    // memoized AnalyticsLoggerRepository. Every analytics wrapper in the child components calls
    // this, so BikeHomeViewModel (view model id 9), for example, ends up holding three separate
    // AnalyticsRepositoryImpl objects, one each inside CheckupBannerTracker, AnalyticsTracker and
    // ObvaNixAnalytics.
    private AnalyticsRepositoryImpl analyticsRepositoryImpl() {
      return new AnalyticsRepositoryImpl(userRepositoryProvider.get(), bindAnalyticsLoggerRepositoryProvider.get());
    }

    // New use case per call over the shared SharedPreferenceRepository and feature toggles; only
    // case 41 (DeepLinksRepository) calls this copy, and the result then lives as long as that
    // cached repository. ViewModelComponentImpl builds the same pair through its own method.
    private CheckUpSharedPreferenceUseCase checkUpSharedPreferenceUseCase() {
      return new CheckUpSharedPreferenceUseCase(sharedPreferenceRepositoryProvider.get(), bindFeatureToggleRepositoryProvider.get());
    }

    // Not memoized: every call wraps the one SubscriptionRepository in a new
    // GetSelectedSubscription. Cases 13, 16, 17, 21, 22, 24, 25, 26, 30 and 36 call it, so each
    // singleton built there keeps its own use case for the component's life.
    private GetSelectedSubscription getSelectedSubscriptionUseCase() {
      return new GetSelectedSubscription(subscriptionRepositoryProvider.get());
    }

    // Not memoized: a new GetUser per call over the shared UserRepository and
    // SharedPreferenceRepository. Cases 13 and 17 each keep one inside their cached singleton.
    private GetUser getUser() {
      return new GetUser(userRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get());
    }

    // First of three assignment steps; each line only creates provider objects. SwitchingProvider
    // reads sibling fields when get() runs, but a DoubleCheck wrapper captures the bare provider's
    // current value when its line executes, so each bare ...ImplProvider must be assigned before
    // the line that wraps it; DoubleCheck.provider rejects a null delegate with
    // NullPointerException.
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final AppModule appModuleParam, final NetworkModule networkModuleParam) {
      // Shared preferences (id 1) are cached here; the repository on the next line wraps them, and
      // ids 7 and 15 read the same cached object later.
      this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(appComponentImpl, 1));
      this.sharedPreferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferenceRepository>(appComponentImpl, 0));
      // Bare provider first: the next line captures this field's value when it runs, so it must
      // already be non-null.
      this.analyticsLoggerRepositoryImplProvider = new SwitchingProvider<AnalyticsLoggerRepositoryImpl>(appComponentImpl, 2);
      // The raw Provider cast lets the AnalyticsLoggerRepositoryImpl provider be stored as an
      // AnalyticsLoggerRepository provider; the same cast pattern repeats for each bind...Provider
      // below.
      this.bindAnalyticsLoggerRepositoryProvider = DoubleCheck.provider((Provider) analyticsLoggerRepositoryImplProvider);
      this.navigatorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NavigatorRepository>(appComponentImpl, 3));
      // The frontend network stack resolves on demand by id: a first get() on
      // userRepositoryProvider (id 4) calls 5 (FrontendApi), which calls 6 (Retrofit), which calls
      // 7 (HTTP client), which reads 1 (preferences); only then is 8, the serializer, built from
      // the NetworkModule alone.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(appComponentImpl, 7));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponentImpl, 6));
      this.frontendApiProvider = DoubleCheck.provider(new SwitchingProvider<FrontendApi>(appComponentImpl, 5));
      this.serializerProvider = DoubleCheck.provider(new SwitchingProvider<RequestResult.NetworkCallExecutor>(appComponentImpl, 8));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(appComponentImpl, 4));
      this.connectivityManagerNetworkMonitorProvider = new SwitchingProvider<ConnectivityManagerNetworkMonitor>(appComponentImpl, 9);
      // The NetworkMonitor wrapper caches the first monitor built by id 9, so MainActivity
      // instances created later receive that same monitor.
      this.bindNetworkMonitorProvider = DoubleCheck.provider((Provider) connectivityManagerNetworkMonitorProvider);
      this.storeLocationsCacheRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StoreLocationsCacheRepository>(appComponentImpl, 10));
      // Update manager from AppModule (id 11); cached so splash injection and each
      // CheckForcedUpdate share one.
      this.updateManagerProvider = DoubleCheck.provider(new SwitchingProvider<com.google.android.play.core.appupdate.AppUpdateManager>(appComponentImpl, 11));
      // Bare RootDetectionImpl (id 12), built from the application context; it is read through the
      // memoized RootDetection on the next line.
      this.rootDetectionImplProvider = new SwitchingProvider<RootDetectionImpl>(appComponentImpl, 12);
      this.bindRootDetectionProvider = DoubleCheck.provider((Provider) rootDetectionImplProvider);
      // SubscriptionRepository (id 14) is cached here; RemoteConfigFeatureFlags, the user tracker,
      // BikeSpecsRepository and several other cases reach it through
      // getSelectedSubscriptionUseCase().
      this.subscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionRepository>(appComponentImpl, 14));
      // RemoteConfigFeatureFlags (id 13) reaches SubscriptionRepository (id 14) through
      // getSelectedSubscriptionUseCase(), so id 14 is assigned first here. Through the memoized
      // interface provider, cases 28, 30 and 41, the splash injection and many view models all
      // receive one instance.
      this.featureToggleRepositoryImplProvider = new SwitchingProvider<RemoteConfigFeatureFlags>(appComponentImpl, 13);
      this.bindFeatureToggleRepositoryProvider = DoubleCheck.provider((Provider) featureToggleRepositoryImplProvider);
      // AuthStorage (id 15) is cached directly over SharedPreferences, not over
      // SharedPreferenceRepository.
      this.authStorageProvider = DoubleCheck.provider(new SwitchingProvider<AuthStorage>(appComponentImpl, 15));
      // The user tracker (id 16) is memoized, so its GetSelectedSubscription is created once and
      // kept.
      this.selectedSubscriptionHolderProvider = DoubleCheck.provider(new SwitchingProvider<NewRelicUserTracker>(appComponentImpl, 16));
      // VoucherRepository (id 18) is memoized on its own and also passed into
      // AccountRepositoryImpl (id 17), so the account repository and RedeemVoucher hold the same
      // voucher repository.
      this.voucherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VoucherRepository>(appComponentImpl, 18));
      this.accountRepositoryImplProvider = new SwitchingProvider<AccountRepositoryImpl>(appComponentImpl, 17);
      this.bindAccountRepositoryProvider = DoubleCheck.provider((Provider) accountRepositoryImplProvider);
      // This bare payment provider is wrapped in initialize2, so the constructor must run
      // initialize before initialize2; otherwise DoubleCheck.provider would receive a null field
      // and throw NullPointerException at construction.
      this.paymentRepositoryImplProvider = new SwitchingProvider<PaymentRepositoryImpl>(appComponentImpl, 19);
    }

    // Second step; it begins by wrapping the payment provider left unwrapped at the end of
    // initialize.
    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final AppModule appModuleParam, final NetworkModule networkModuleParam) {
      this.bindPaymentRepositoryProvider = DoubleCheck.provider((Provider) paymentRepositoryImplProvider);
      this.planningEngineRepositoryImplProvider = new SwitchingProvider<PlanningEngineRepositoryImpl>(appComponentImpl, 20);
      this.bindPlanningEngineRepositoryProvider = DoubleCheck.provider((Provider) planningEngineRepositoryImplProvider);
      // BikeSpecsRepository (id 21) is memoized, so its single GetSelectedSubscription lives for
      // the component's life.
      this.bikeSpecsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BikeSpecsRepository>(appComponentImpl, 21));
      // StoreRepository (id 22) reads the store-locations cache assigned in initialize; that field
      // is already set by the time any get() can run.
      this.storeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StoreRepository>(appComponentImpl, 22));
      this.planningSwapRepositoryImplProvider = new SwitchingProvider<PlanningSwapRepositoryImpl>(appComponentImpl, 23);
      this.bindPlanningSwapRepositoryProvider = DoubleCheck.provider((Provider) planningSwapRepositoryImplProvider);
      // AppointmentRepository (id 24) combines FrontendApi, the serializer, a
      // GetSelectedSubscription and the IO dispatcher.
      this.appointmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppointmentRepository>(appComponentImpl, 24));
      this.jalvoVelRepositoryImplProvider = new SwitchingProvider<JalvoVelRepositoryImpl>(appComponentImpl, 25);
      this.bindJalvoVelRepositoryProvider = DoubleCheck.provider((Provider) jalvoVelRepositoryImplProvider);
      // BannersRepository (id 26) has the same four-part shape as AppointmentRepository.
      this.bannersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BannersRepository>(appComponentImpl, 26));
      // Lokalise resources (id 27) come from AppModule with the application context and are cached
      // here.
      this.lokaliseResourcesProvider = DoubleCheck.provider(new SwitchingProvider<LokaliseResources>(appComponentImpl, 27));
      // CancelledAppointmentRepositoryImpl (id 28) reads the memoized feature toggles, so its
      // first get() also builds RemoteConfigFeatureFlags (id 13) if nothing else has yet.
      this.cancelledAppointmentRepositoryImplProvider = new SwitchingProvider<CancelledAppointmentRepositoryImpl>(appComponentImpl, 28);
      this.bindCancelledAppointmentRepositoryProvider = DoubleCheck.provider((Provider) cancelledAppointmentRepositoryImplProvider);
      this.cancelSubscriptionRepositoryImplProvider = new SwitchingProvider<CancelSubscriptionRepositoryImpl>(appComponentImpl, 29);
      this.bindCancelSubscriptionRepositoryProvider = DoubleCheck.provider((Provider) cancelSubscriptionRepositoryImplProvider);
      // OffersRepositoryImpl (id 30) takes six arguments, including shared preferences and feature
      // toggles; ChurnOfferVisibilityUseCase and view models 10, 20 and 51 read it through the
      // memoized wrapper.
      this.offersRepositoryImplProvider = new SwitchingProvider<OffersRepositoryImpl>(appComponentImpl, 30);
      this.bindOffersRepositoryProvider = DoubleCheck.provider((Provider) offersRepositoryImplProvider);
      // PlacesClient (id 31) comes from AppModule with the application context and is cached for
      // all place lookups.
      this.placesClientProvider = DoubleCheck.provider(new SwitchingProvider<PlacesClient>(appComponentImpl, 31));
      // DorleNoRepositoryImpl (id 32) needs BikeSpecsRepository (id 21) and Lokalise (id 27), both
      // memoized, so its first build may also build the subscription repository through id 21.
      this.dorleNoRepositoryImplProvider = new SwitchingProvider<DorleNoRepositoryImpl>(appComponentImpl, 32);
      this.bindDorleNoRepositoryProvider = DoubleCheck.provider((Provider) dorleNoRepositoryImplProvider);
      // The auth chain is assigned callee first but resolved on demand: a first
      // authRepositoryProvider.get() (id 33) asks for AuthApi (id 34), which asks for the auth
      // Retrofit (id 35), which reuses the cached HTTP client (id 7).
      this.authRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponentImpl, 35));
      this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(appComponentImpl, 34));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(appComponentImpl, 33));
      // The ObbeRa repository (id 36) is cached so every relocation use case and view model shares
      // it.
      this.obbeRaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ObbeRaRepository>(appComponentImpl, 36));
    }

    // Last step; once it returns, every Provider field of the component is non-null.
    private void initialize3(final ApplicationContextModule applicationContextModuleParam,
        final AppModule appModuleParam, final NetworkModule networkModuleParam) {
      // NotificationRepositoryImpl (id 37) has no constructor arguments; its memoized wrapper is
      // read by view models 15, 19 and 38.
      this.notificationRepositoryImplProvider = new SwitchingProvider<NotificationRepositoryImpl>(appComponentImpl, 37);
      this.bindNotificationRepositoryProvider = DoubleCheck.provider((Provider) notificationRepositoryImplProvider);
      // DeveloperModeRepository (id 38) has no arguments; only DeveloperModeViewModel (view model
      // id 18) reads it.
      this.developerModeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeveloperModeRepository>(appComponentImpl, 38));
      // InvoiceRepository (id 39) is shared by every GetInvoicePdf and GetInvoices built for
      // InvoiceViewModel.
      this.invoiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InvoiceRepository>(appComponentImpl, 39));
      // NorsaLia's repository (id 40) is memoized through its wrapper and read by view models 24,
      // 25, 26, 32, 33 and 50.
      this.norsaLiaRepositoryImplProvider = new SwitchingProvider<NorsaLiaRepositoryImpl>(appComponentImpl, 40);
      this.bindNorsaLiaRepositoryProvider = DoubleCheck.provider((Provider) norsaLiaRepositoryImplProvider);
      // DeepLinksRepository (id 41) is cached, so its CheckUpSharedPreferenceUseCase is built
      // once; only MainViewModel (view model id 27) reads it.
      this.deepLinksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeepLinksRepository>(appComponentImpl, 41));
      // DeviceRepositoryImpl (id 42) is memoized through its wrapper; only MainViewModel reads it.
      this.deviceRepositoryImplProvider = new SwitchingProvider<DeviceRepositoryImpl>(appComponentImpl, 42);
      this.bindDeviceRepositoryProvider = DoubleCheck.provider((Provider) deviceRepositoryImplProvider);
      this.stepHandlerProvider = DoubleCheck.provider(new SwitchingProvider<StepHandler>(appComponentImpl, 43));
      // The location service (id 44) is cached so each GetUserLocationUseCase wraps the same
      // service.
      this.locationServiceProvider = DoubleCheck.provider(new SwitchingProvider<LocationService>(appComponentImpl, 44));
      // SupportRepositoryImpl (id 45) is built with only the IO dispatcher; SupportViewModel (view
      // model id 49) reads it through the wrapper.
      this.supportRepositoryImplProvider = new SwitchingProvider<SupportRepositoryImpl>(appComponentImpl, 45);
      this.bindSupportRepositoryProvider = DoubleCheck.provider((Provider) supportRepositoryImplProvider);
    }

    // Sets the receiver's SharedPreferenceRepository to the cached app-wide one and returns the
    // same instance it was given.
    private ChooserSelectionReceiver injectChooserSelectionReceiver2(
        ChooserSelectionReceiver instance) {
      ChooserSelectionReceiver_MembersInjector.injectSharedPreferenceRepository(instance, sharedPreferenceRepositoryProvider.get());
      return instance;
    }

    // Returns a fresh builder per call; each service component built from it reads its singletons
    // back from this component.
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilderImpl(appComponentImpl);
    }

    // No members are set on App; the method returns without touching it.
    @Override
    public void injectApp(App app) {
    }

    // Each call yields a new builder; each retained component it builds gets its own cached
    // lifecycle but shares this component's singletons.
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
    }

    // Delegates to the private helper so the override and the injection logic stay separate.
    @Override
    public void injectChooserSelectionReceiver(ChooserSelectionReceiver chooserSelectionReceiver) {
      injectChooserSelectionReceiver2(chooserSelectionReceiver);
    }

    // Creates app-level bindings by number: this class serves ids 0 to 45, 46 in all, and get()
    // picks the constructor or module method by id. The other SwitchingProvider classes in this
    // document have separate id spaces, so id 5 here and id 5 in the view model component are
    // unrelated.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      /**
       * Fixed per instance; an id with no case is accepted at construction and only throws
       * AssertionError on the first get().
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Wraps the cached preferences of id 1, so this repository and the AuthStorage of id 15
          // operate on one SharedPreferences object.
          return (T) new SharedPreferenceRepository(appComponentImpl.sharedPreferencesProvider.get());

          case 1:
          // AppModule turns the application context into SharedPreferences. The memoizing wrapper
          // caches only a successful result: if this call throws, nothing is stored and the next
          // get() tries again.
          return (T) AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 2:
          // No dependencies; this case makes a new object per call, and
          // bindAnalyticsLoggerRepositoryProvider keeps the first.
          return (T) new AnalyticsLoggerRepositoryImpl();

          case 3:
          // Argument-free and memoized, so each holder of NavigatorRepository gets the same
          // object.
          return (T) new NavigatorRepository();

          case 4:
          // Combines FrontendApi (5), the serializer (8) and the IO dispatcher; the dispatcher
          // comes from DispatcherModule.ioDispatcher() on each construction rather than through a
          // provider field.
          return (T) new UserRepository(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), DispatcherModule.ioDispatcher());

          case 5:
          // FrontendApi is created from the Retrofit of id 6; a failure anywhere below, such as
          // building the HTTP client, propagates up through 6 and 5 to whatever first asked for
          // FrontendApi.
          return (T) NetworkModule_ProvideFrontendApiFactory.provideFrontendApi(appComponentImpl.networkModule, appComponentImpl.retrofitProvider.get());

          case 6:
          // The frontend Retrofit is built on the cached HTTP client of id 7.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(appComponentImpl.networkModule, appComponentImpl.okHttpClientProvider.get());

          case 7:
          // The client is configured from both the application context and the cached preferences
          // of id 1, so its first build also creates those preferences if they do not exist yet.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(appComponentImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.sharedPreferencesProvider.get());

          case 8:
          // The serializer needs only the NetworkModule, so building it never touches context or
          // preferences.
          return (T) NetworkModule_ProvideSerializerFactory.provideSerializer(appComponentImpl.networkModule);

          case 9:
          // The monitor takes the application context and the IO dispatcher.
          return (T) new ConnectivityManagerNetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), DispatcherModule.ioDispatcher());

          case 10:
          // The store-locations cache needs no network API: only the IO dispatcher and the
          // serializer.
          return (T) new StoreLocationsCacheRepository(DispatcherModule.ioDispatcher(), appComponentImpl.serializerProvider.get());

          case 11:
          // The update manager comes from AppModule with the application context.
          return (T) AppModule_ProvideUpdateManagerFactory.provideUpdateManager(appComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 12:
          // Root detection needs only the application context.
          return (T) new RootDetectionImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 13:
          // Each RemoteConfigFeatureFlags gets its own GetSelectedSubscription and GetUser; since
          // the wrapper caches the result, those two use cases live as long as the component.
          // Building it therefore also builds SubscriptionRepository (14) and UserRepository (4).
          return (T) new RemoteConfigFeatureFlags(appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.getUser());

          case 14:
          // SubscriptionRepository reads FrontendApi, the serializer and
          // SharedPreferenceRepository (id 0), so its first build may also trigger ids 5 to 8, 0
          // and 1.
          return (T) new SubscriptionRepository(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), appComponentImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule.ioDispatcher());

          case 15:
          // AuthStorage is built by NetworkModule from the cached SharedPreferences.
          return (T) NetworkModule_ProvideAuthStorageFactory.provideAuthStorage(appComponentImpl.networkModule, appComponentImpl.sharedPreferencesProvider.get());

          case 16:
          // The tracker holds one GetSelectedSubscription, made when this case runs.
          return (T) new NewRelicUserTracker(appComponentImpl.getSelectedSubscriptionUseCase());

          case 17:
          // AccountRepositoryImpl keeps a GetUser, a GetSelectedSubscription, the shared
          // VoucherRepository (18) and the IO dispatcher.
          return (T) new AccountRepositoryImpl(appComponentImpl.getUser(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.voucherRepositoryProvider.get(), DispatcherModule.ioDispatcher());

          case 18:
          // VoucherRepository uses only FrontendApi and the serializer.
          return (T) new VoucherRepository(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get());

          case 19:
          // PaymentRepositoryImpl uses only FrontendApi and the serializer.
          return (T) new PaymentRepositoryImpl(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get());

          case 20:
          // PlanningEngineRepositoryImpl adds the IO dispatcher to FrontendApi and the serializer.
          return (T) new PlanningEngineRepositoryImpl(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), DispatcherModule.ioDispatcher());

          case 21:
          // BikeSpecsRepository depends only on a GetSelectedSubscription, yet building that use
          // case fetches SubscriptionRepository (14), so this case can set off the frontend
          // network stack as well.
          return (T) new BikeSpecsRepository(appComponentImpl.getSelectedSubscriptionUseCase());

          case 22:
          // StoreRepository takes five arguments: FrontendApi, the store-locations cache (10), the
          // serializer, a new GetSelectedSubscription and the IO dispatcher.
          return (T) new StoreRepository(appComponentImpl.frontendApiProvider.get(), appComponentImpl.storeLocationsCacheRepositoryProvider.get(), appComponentImpl.serializerProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase(), DispatcherModule.ioDispatcher());

          case 23:
          // This has no constructor arguments. Through its memoized interface provider, one
          // instance goes to StepHandler (case 43), GetJalvoVelNewContractUiStateUseCase,
          // createPlanningEngineAppointmentUseCase and many view models.
          return (T) new PlanningSwapRepositoryImpl();

          case 24:
          // AppointmentRepository takes FrontendApi, the serializer, a new GetSelectedSubscription
          // and the IO dispatcher.
          return (T) new AppointmentRepository(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase(), DispatcherModule.ioDispatcher());

          case 25:
          // JalvoVelRepositoryImpl has the same four-argument shape as AppointmentRepository.
          return (T) new JalvoVelRepositoryImpl(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase(), DispatcherModule.ioDispatcher());

          case 26:
          // BannersRepository has the same four-argument shape as AppointmentRepository.
          return (T) new BannersRepository(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase(), DispatcherModule.ioDispatcher());

          case 27:
          // Lokalise resources come from AppModule with the application context.
          return (T) AppModule_ProvideLokaliseResourcesFactory.provideLokaliseResources(appComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 28:
          // Reads the memoized FeatureToggleRepository, not the bare RemoteConfigFeatureFlags
          // provider, so it shares the app's one feature-toggle instance.
          return (T) new CancelledAppointmentRepositoryImpl(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), appComponentImpl.bindFeatureToggleRepositoryProvider.get());

          case 29:
          // CancelSubscriptionRepositoryImpl uses only FrontendApi and the serializer.
          return (T) new CancelSubscriptionRepositoryImpl(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get());

          case 30:
          // OffersRepositoryImpl takes six arguments: FrontendApi, the serializer, a new
          // GetSelectedSubscription, SharedPreferenceRepository, the memoized feature toggles and
          // the IO dispatcher.
          return (T) new OffersRepositoryImpl(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.sharedPreferenceRepositoryProvider.get(), appComponentImpl.bindFeatureToggleRepositoryProvider.get(), DispatcherModule.ioDispatcher());

          case 31:
          // PlacesClient comes from AppModule with the application context.
          return (T) AppModule_ProvidePlacesClientFactory.providePlacesClient(appComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 32:
          // DorleNo's repository combines the cached bike specs (21) and Lokalise resources (27).
          return (T) new DorleNoRepositoryImpl(appComponentImpl.bikeSpecsRepositoryProvider.get(), appComponentImpl.lokaliseResourcesProvider.get());

          case 33:
          // AuthRepository uses AuthApi (34), not FrontendApi, plus the serializer and the IO
          // dispatcher.
          return (T) new AuthRepository(appComponentImpl.authApiProvider.get(), appComponentImpl.serializerProvider.get(), DispatcherModule.ioDispatcher());

          case 34:
          // AuthApi is created from the auth Retrofit of id 35.
          return (T) NetworkModule_ProvideAuthApiFactory.provideAuthApi(appComponentImpl.networkModule, appComponentImpl.authRetrofitProvider.get());

          case 35:
          // provideAuthRetrofit receives the same cached HTTP client that id 6 uses.
          return (T) NetworkModule_ProvideAuthRetrofitFactory.provideAuthRetrofit(appComponentImpl.networkModule, appComponentImpl.okHttpClientProvider.get());

          case 36:
          // The ObbeRa repository takes FrontendApi, the serializer, a new GetSelectedSubscription
          // and the IO dispatcher.
          return (T) new ObbeRaRepository(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase(), DispatcherModule.ioDispatcher());

          case 37:
          // No constructor arguments; the memoized wrapper keeps the first instance.
          return (T) new NotificationRepositoryImpl();

          case 38:
          // No constructor arguments; memoized, so developer-mode state held by the object is
          // shared by each reader.
          return (T) new DeveloperModeRepository();

          case 39:
          // InvoiceRepository takes FrontendApi, the serializer and the IO dispatcher.
          return (T) new InvoiceRepository(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), DispatcherModule.ioDispatcher());

          case 40:
          // NorsaLia's repository takes FrontendApi, the serializer and the IO dispatcher.
          return (T) new NorsaLiaRepositoryImpl(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get(), DispatcherModule.ioDispatcher());

          case 41:
          // DeepLinksRepository gets the memoized feature toggles and a new
          // CheckUpSharedPreferenceUseCase that reads those toggles too, so both references point
          // at one RemoteConfigFeatureFlags.
          return (T) new DeepLinksRepository(appComponentImpl.bindFeatureToggleRepositoryProvider.get(), appComponentImpl.checkUpSharedPreferenceUseCase());

          case 42:
          // DeviceRepositoryImpl uses only FrontendApi and the serializer.
          return (T) new DeviceRepositoryImpl(appComponentImpl.frontendApiProvider.get(), appComponentImpl.serializerProvider.get());

          case 43:
          // StepHandler wraps the memoized PlanningSwapRepository, so the handler and the planning
          // view models see one swap repository.
          return (T) new StepHandler(appComponentImpl.bindPlanningSwapRepositoryProvider.get());

          case 44:
          // The location service comes from LocationModule's static factory with the application
          // context; no LocationModule object is held by this component.
          return (T) LocationModule_ProvideLocationServiceFactory.provideLocationService(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 45:
          // SupportRepositoryImpl needs only the IO dispatcher.
          return (T) new SupportRepositoryImpl(DispatcherModule.ioDispatcher());

          // Reached only for an id outside 0 to 45; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child component for services; it holds the app component and builds nothing of its own, so
   * each injection reads cached app-level singletons.
   */
  private static final class ServiceComponentImpl extends AppServiceComponent {
    private final ServiceComponentImpl serviceComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the messaging service's SharedPreferenceRepository to the app-wide cached one and
     * returns the same instance.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectSharedPreferenceRepository(instance, appComponentImpl.sharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Delegates to the private helper above.
     */
    @Override
    public void injectMyFirebaseMessagingService(
        MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }
  }

  /**
   * Child component for an activity's retained scope; it keeps a cached ActivityRetainedLifecycle
   * and hands out activity component builders bound to this retained component.
   */
  private static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
    /**
     * Memoized per retained component, so repeated getActivityRetainedLifecycle() calls return one
     * object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Stores the app component, then assigns the lifecycle provider through initialize.
     */
    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only id of this SwitchingProvider; it obtains the lifecycle from Hilt's
      // lifecycle module.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    /**
     * The first call creates the lifecycle; later calls return the cached one.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Each call returns a new builder; activity components built from it share this retained
     * component and the app component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Separate id space with a single case; any other id throws AssertionError on get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The static Hilt provider needs no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per view model scope component. It takes a SavedStateHandle and ViewModelLifecycle from its
   * builder, sets up 52 view model providers and exposes them by class name through
   * getHiltViewModelMap. None of the view model providers is memoized, so each get() constructs a
   * new view model with fresh use cases and analytics objects; repositories still come from the
   * app component's caches.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static final class ViewModelComponentImpl extends AppViewModelComponent {
    // Providers for ids 0 to 51 of this component's SwitchingProvider; each field's type must
    // match the class its id builds and the key string it is filed under in getHiltViewModelMap.
    private Provider<app.ui.account.AccountViewModel> accountViewModelProvider;

    private Provider<app.appointment.status.AppointmentStatusViewModel> appointmentViewModelProvider;

    private Provider<app.baddebt.BadDebtViewModel> badDebtViewModelProvider;

    private Provider<obbetra.ObbeTraViewModel> obbeTraViewModelProvider;

    private Provider<planning.swapdefects.SwapDefectsViewModel> swapDefectsViewModelProvider;

    private Provider<bike.details.JalvoVelViewModel> jalvoVelViewModelProvider;

    private Provider<renvarel.choose_bike.JalvoVelChooseBikeViewModel> bikeTypeChooseBikeViewModelProvider;

    private Provider<renvarel.choose_subscription.ChooseSubscriptionViewModel> bikeTypeChooseSubscriptionViewModelProvider;

    private Provider<app.jalvovel.JalvoVelViewModel> jalvoVelSummaryViewModelProvider;

    private Provider<app.prilalio.BikeHomeViewModel> homeViewModelProvider;

    private Provider<app.subscription.cancel.CancelSubscriptionViewModel> cancelSubscriptionViewModelProvider;

    private Provider<app.ui.cancelsubscription.CancelSubscriptionViewModel> cancelReasonViewModelProvider;

    private Provider<appointment.RestoreAppointmentViewModel> cancelledAppointmentViewModelProvider;

    private Provider<telsatix.PlanningLocationViewModel> planningAddressViewModelProvider;

    private Provider<app.presentation.password.ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<garvino.GarviNoViewModel> obbeRaViewModelProvider;

    private Provider<lormeNex.PlanningLocationViewModel> planningLocationViewModelProvider;

    private Provider<app.account.delete.DeleteAccountViewModel> settingsViewModelProvider;

    private Provider<app.developermode.DeveloperModeViewModel> developerModeViewModelProvider;

    private Provider<app.relocation.address.ObbeRaAddressViewModel> relocationAvailabilityViewModelProvider;

    private Provider<app.obvanix.ObvaNixViewModel> offerViewModelProvider;

    private Provider<app.cancelled.ui.CancelledAppointmentViewModel> timeSlotViewModelProvider;

    private Provider<app.getHelp.landing.JalvoVelViewModel> jalvoVelEntryViewModelProvider;

    private Provider<invoice.ui.InvoiceViewModel> invoiceViewModelProvider;

    private Provider<keyselection.NorsaLiaViewModel> norsaLiaStartViewModelProvider;

    private Provider<norsalia.addressconfirmation.NorsaLiaAddressConfirmationViewModel> norsaLiaAddressConfirmationViewModelProvider;

    private Provider<app.norsalia.changeaddress.NorsaLiaChangeAddressViewModel> norsaLiaChangeAddressViewModelProvider;

    private Provider<app.main.MainViewModel> mainViewModelProvider;

    private Provider<app.dorleno.DorleNoViewModel> dorleNoStartViewModelProvider;

    private Provider<app.dorleno.summary.MissingReportSummaryViewModel> dorleNoDetailsViewModelProvider;

    private Provider<dorleno.DorleNoReportViewModel> dorleNoReportViewModelProvider;

    private Provider<app.language.NotificationSettingsViewModel> editUserViewModelProvider;

    private Provider<app.norsalia.NorsaLiaViewModel> norsaLiaOrderSummaryViewModelProvider;

    private Provider<com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel> norsaLiaOrderConfirmationViewModelProvider;

    private Provider<getHelp.pickLocation.StoreSelectionViewModel> planningSwapViewModelProvider;

    private Provider<mivenia.MiveNiaViewModel> planningStoreViewModelProvider;

    private Provider<app.planning.confirm.PlanningConfirmViewModel> planningTimeSlotViewModelProvider;

    private Provider<brisarex.PickTimeSlotOnStoreViewModel> planningConfirmViewModelProvider;

    private Provider<app.home.HomeViewModel> profileViewModelProvider;

    private Provider<app.redeemvoucher.VoucherViewModel> voucherViewModelProvider;

    private Provider<app.referral.ReferralViewModel> referralViewModelProvider;

    private Provider<appointment.reschedule.timepicker.RescheduleAppointmentViewModel> swapPlanningViewModelProvider;

    private Provider<evrario.SeasonCheckupStartViewModel> swapStepViewModelProvider;

    private Provider<app.subscription.SelectSubscriptionViewModel> selectSubscriptionViewModelProvider;

    private Provider<app.startup.StartupViewModel> splashViewModelProvider;

    private Provider<app.dorleno.startappointment.StartAppointmentViewModel> dorleNoStartAppointmentViewModelProvider;

    private Provider<app.cancelled.ui.AppointmentStoreViewModel> storeTimeSlotViewModelProvider;

    private Provider<app.store.ui.StoreViewModel> storeViewModelProvider;

    private Provider<account.viewmodel.AccountViewModel> contractViewModelProvider;

    private Provider<app.support.SupportViewModel> supportViewModelProvider;

    private Provider<com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoViewModel> norsaLiaTakePhotoViewModelProvider;

    private Provider<dorsano.DorsaNoOverviewViewModel> churnOfferViewModelProvider;

    // Self reference passed to each SwitchingProvider so cases can call this component's factory
    // methods and read savedStateHandle.
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    // Handle supplied to the builder; passed into view models 1, 5, 6, 7, 8, 11 and 34 and read by
    // no other case.
    private final SavedStateHandle savedStateHandle;

    // Stores the references first, then runs the three initialize steps in order; together they
    // assign all 52 provider fields. Cases read savedStateHandle and the app component through
    // these fields at get() time.
    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);
    }

    // Used by view models 36 and 37; both arguments are memoized app-level repositories, so only
    // the use case object is new per call.
    private GetJalvoVelNewContractUiStateUseCase getJalvoVelNewContractUiStateUseCase() {
      return new GetJalvoVelNewContractUiStateUseCase(appComponentImpl.bindJalvoVelRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get());
    }

    // Used by view models 9, 27, 38 and 48; each gets its own GetBookedSwapBlocks over the shared
    // AppointmentRepository.
    private GetBookedSwapBlocks getBookedSwapBlocks() {
      return new GetBookedSwapBlocks(appComponentImpl.appointmentRepositoryProvider.get());
    }

    // Only view model 48 uses this; it joins the application context, the subscription repository
    // and the IO dispatcher.
    private GetContractUseCase getContractUseCase() {
      return new GetContractUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.subscriptionRepositoryProvider.get(), DispatcherModule.ioDispatcher());
    }

    // Used by InvoiceViewModel (23) with the application context and the shared InvoiceRepository.
    private GetInvoicePdf getInvoicePdf() {
      return new GetInvoicePdf(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.invoiceRepositoryProvider.get());
    }

    // Also for InvoiceViewModel: it combines the InvoiceRepository, a new GetSelectedSubscription
    // and the UserRepository.
    private GetInvoices getInvoices() {
      return new GetInvoices(appComponentImpl.invoiceRepositoryProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.userRepositoryProvider.get());
    }

    // Builds a three-object chain per call: GetLocationFromAddress over a new
    // GetAutocompleteLocation and a new GetPlaceById, both wrapping the single PlacesClient. View
    // models 13 and 26 call it directly, and getRelocationAvailabilityUseCase calls it for view
    // model 19.
    private GetLocationFromAddress getLocationFromAddress() {
      return new GetLocationFromAddress(getAutocompleteLocation(), getPlaceById(), DispatcherModule.ioDispatcher());
    }

    // Used by view models 13, 16 and 34; pairs the subscription repository with the planning
    // engine repository.
    private GetLocationInsideServiceAreaUseCase getLocationInsideServiceAreaUseCase() {
      return new GetLocationInsideServiceAreaUseCase(appComponentImpl.subscriptionRepositoryProvider.get(), appComponentImpl.bindPlanningEngineRepositoryProvider.get());
    }

    // Takes the memoized PlacesClient and the IO dispatcher; reached only through
    // getLocationFromAddress and getUserHomeLocationUseCase.
    private GetPlaceById getPlaceById() {
      return new GetPlaceById(appComponentImpl.placesClientProvider.get(), DispatcherModule.ioDispatcher());
    }

    // This composes the use case above, so each call yields a new chain of three use cases over
    // the shared ObbeRaRepository and PlacesClient.
    private GetRelocationAvailabilityUseCase getRelocationAvailabilityUseCase() {
      return new GetRelocationAvailabilityUseCase(appComponentImpl.obbeRaRepositoryProvider.get(), getLocationFromAddress());
    }

    // Used by StoreViewModel (47); ActivityComponentImpl has its own copy for the opening-hours
    // presenter, and both wrap the same store-locations cache.
    private GetSwapStore getSwapStore() {
      return new GetSwapStore(appComponentImpl.storeLocationsCacheRepositoryProvider.get());
    }

    // Like getLocationFromAddress it makes its own GetAutocompleteLocation and GetPlaceById, but
    // takes no dispatcher; view models 16, 25 and 34 use it.
    private GetUserHomeLocationUseCase getUserHomeLocationUseCase() {
      return new GetUserHomeLocationUseCase(getAutocompleteLocation(), getPlaceById());
    }

    // Wraps the cached location service; only StoreViewModel (47) uses it.
    private GetUserLocationUseCase getUserLocationUseCase() {
      return new GetUserLocationUseCase(appComponentImpl.locationServiceProvider.get());
    }

    // AnalyticsTracker over a new AnalyticsRepositoryImpl; only BikeHomeViewModel (9) asks for it.
    private AnalyticsTracker analyticsTracker() {
      return new AnalyticsTracker(appComponentImpl.analyticsRepositoryImpl());
    }

    // Assigns providers 0 to 24. There is no DoubleCheck here, unlike the app component: every
    // get() on these fields runs the matching case and returns a new view model.
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountViewModelProvider = new SwitchingProvider<app.ui.account.AccountViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.appointmentViewModelProvider = new SwitchingProvider<app.appointment.status.AppointmentStatusViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.badDebtViewModelProvider = new SwitchingProvider<app.baddebt.BadDebtViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.obbeTraViewModelProvider = new SwitchingProvider<obbetra.ObbeTraViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.swapDefectsViewModelProvider = new SwitchingProvider<planning.swapdefects.SwapDefectsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.jalvoVelViewModelProvider = new SwitchingProvider<bike.details.JalvoVelViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.bikeTypeChooseBikeViewModelProvider = new SwitchingProvider<renvarel.choose_bike.JalvoVelChooseBikeViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.bikeTypeChooseSubscriptionViewModelProvider = new SwitchingProvider<renvarel.choose_subscription.ChooseSubscriptionViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.jalvoVelSummaryViewModelProvider = new SwitchingProvider<app.jalvovel.JalvoVelViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.homeViewModelProvider = new SwitchingProvider<app.prilalio.BikeHomeViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.cancelSubscriptionViewModelProvider = new SwitchingProvider<app.subscription.cancel.CancelSubscriptionViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.cancelReasonViewModelProvider = new SwitchingProvider<app.ui.cancelsubscription.CancelSubscriptionViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.cancelledAppointmentViewModelProvider = new SwitchingProvider<appointment.RestoreAppointmentViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.planningAddressViewModelProvider = new SwitchingProvider<telsatix.PlanningLocationViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.changePasswordViewModelProvider = new SwitchingProvider<app.presentation.password.ChangePasswordViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.obbeRaViewModelProvider = new SwitchingProvider<garvino.GarviNoViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.planningLocationViewModelProvider = new SwitchingProvider<lormeNex.PlanningLocationViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.settingsViewModelProvider = new SwitchingProvider<app.account.delete.DeleteAccountViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.developerModeViewModelProvider = new SwitchingProvider<app.developermode.DeveloperModeViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.relocationAvailabilityViewModelProvider = new SwitchingProvider<app.relocation.address.ObbeRaAddressViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      this.offerViewModelProvider = new SwitchingProvider<app.obvanix.ObvaNixViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      this.timeSlotViewModelProvider = new SwitchingProvider<app.cancelled.ui.CancelledAppointmentViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
      this.jalvoVelEntryViewModelProvider = new SwitchingProvider<app.getHelp.landing.JalvoVelViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
      this.invoiceViewModelProvider = new SwitchingProvider<invoice.ui.InvoiceViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
      this.norsaLiaStartViewModelProvider = new SwitchingProvider<keyselection.NorsaLiaViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
    }

    // Assigns providers 25 to 49, with the same non-memoizing providers as the first step.
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.norsaLiaAddressConfirmationViewModelProvider = new SwitchingProvider<norsalia.addressconfirmation.NorsaLiaAddressConfirmationViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
      this.norsaLiaChangeAddressViewModelProvider = new SwitchingProvider<app.norsalia.changeaddress.NorsaLiaChangeAddressViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 26);
      this.mainViewModelProvider = new SwitchingProvider<app.main.MainViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 27);
      this.dorleNoStartViewModelProvider = new SwitchingProvider<app.dorleno.DorleNoViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 28);
      this.dorleNoDetailsViewModelProvider = new SwitchingProvider<app.dorleno.summary.MissingReportSummaryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 29);
      this.dorleNoReportViewModelProvider = new SwitchingProvider<dorleno.DorleNoReportViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 30);
      this.editUserViewModelProvider = new SwitchingProvider<app.language.NotificationSettingsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 31);
      this.norsaLiaOrderSummaryViewModelProvider = new SwitchingProvider<app.norsalia.NorsaLiaViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 32);
      this.norsaLiaOrderConfirmationViewModelProvider = new SwitchingProvider<com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 33);
      this.planningSwapViewModelProvider = new SwitchingProvider<getHelp.pickLocation.StoreSelectionViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 34);
      this.planningStoreViewModelProvider = new SwitchingProvider<mivenia.MiveNiaViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 35);
      this.planningTimeSlotViewModelProvider = new SwitchingProvider<app.planning.confirm.PlanningConfirmViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 36);
      this.planningConfirmViewModelProvider = new SwitchingProvider<brisarex.PickTimeSlotOnStoreViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 37);
      this.profileViewModelProvider = new SwitchingProvider<app.home.HomeViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 38);
      this.voucherViewModelProvider = new SwitchingProvider<app.redeemvoucher.VoucherViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 39);
      this.referralViewModelProvider = new SwitchingProvider<app.referral.ReferralViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 40);
      this.swapPlanningViewModelProvider = new SwitchingProvider<appointment.reschedule.timepicker.RescheduleAppointmentViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 41);
      this.swapStepViewModelProvider = new SwitchingProvider<evrario.SeasonCheckupStartViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 42);
      this.selectSubscriptionViewModelProvider = new SwitchingProvider<app.subscription.SelectSubscriptionViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 43);
      this.splashViewModelProvider = new SwitchingProvider<app.startup.StartupViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 44);
      this.dorleNoStartAppointmentViewModelProvider = new SwitchingProvider<app.dorleno.startappointment.StartAppointmentViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 45);
      this.storeTimeSlotViewModelProvider = new SwitchingProvider<app.cancelled.ui.AppointmentStoreViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 46);
      this.storeViewModelProvider = new SwitchingProvider<app.store.ui.StoreViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 47);
      this.contractViewModelProvider = new SwitchingProvider<account.viewmodel.AccountViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 48);
      this.supportViewModelProvider = new SwitchingProvider<app.support.SupportViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 49);
    }

    // Assigns the last two providers, 50 and 51.
    private void initialize3(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.norsaLiaTakePhotoViewModelProvider = new SwitchingProvider<com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 50);
      this.churnOfferViewModelProvider = new SwitchingProvider<dorsano.DorsaNoOverviewViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 51);
    }

    // Used by view models 9 and 48; both arguments are memoized app-level objects.
    private IsJalvoVelAvailableUseCase isJalvoVelAvailableUseCase() {
      return new IsJalvoVelAvailableUseCase(appComponentImpl.bindJalvoVelRepositoryProvider.get(), appComponentImpl.bindFeatureToggleRepositoryProvider.get());
    }

    // Each analytics factory in this component follows one pattern: a new wrapper over a new
    // AnalyticsRepositoryImpl per call, so view models never share analytics objects; view models
    // 21 and 36, for example, each get their own TimeSlotAnalytics.
    private NorsaLiaStartAnalytics norsaLiaStartAnalytics() {
      return new NorsaLiaStartAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    // LogoutUser takes the user repository, a new StoreAuthToken, a new StoreAuthState and
    // SharedPreferenceRepository; only view model 0 uses it. logoutUserUseCase() below builds the
    // same shape minus the preferences repository.
    private LogoutUser logoutUser() {
      return new LogoutUser(appComponentImpl.userRepositoryProvider.get(), storeAuthToken(), storeAuthState(), appComponentImpl.sharedPreferenceRepositoryProvider.get());
    }

    // Used by view models 17 and 18.
    private LogoutUserUseCase logoutUserUseCase() {
      return new LogoutUserUseCase(appComponentImpl.userRepositoryProvider.get(), storeAuthToken(), storeAuthState());
    }

    private AddressConfirmationAnalytics addressConfirmationAnalytics() {
      return new AddressConfirmationAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private ChangeAddressAnalytics changeAddressAnalytics() {
      return new ChangeAddressAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    // Only MainViewModel (27) takes this bottom-navigation dispatcher.
    private MainBottomNavigationAnalyticsDispatcher mainBottomNavigationAnalyticsDispatcher() {
      return new MainBottomNavigationAnalyticsDispatcher(appComponentImpl.analyticsRepositoryImpl());
    }

    private DorleNoSummaryAnalytics dorleNoSummaryAnalytics() {
      return new DorleNoSummaryAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private DorleNoStartAnalytics dorleNoStartAnalytics() {
      return new DorleNoStartAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private DorleNoStartAppointmentAnalytics dorleNoStartAppointmentAnalytics() {
      return new DorleNoStartAppointmentAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private AbTestBikeReportAnalytics abTestBikeReportAnalytics() {
      return new AbTestBikeReportAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private ChurnOfferAnalytics churnOfferAnalytics() {
      return new ChurnOfferAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private OrderSummaryAnalytics orderSummaryAnalytics() {
      return new OrderSummaryAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private OrderConfirmationAnalyticsDispatcher orderConfirmationAnalyticsDispatcher() {
      return new OrderConfirmationAnalyticsDispatcher(appComponentImpl.analyticsRepositoryImpl());
    }

    private TimeSlotAnalytics timeSlotAnalytics() {
      return new TimeSlotAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    // Used by view models 1 and 37; wraps the shared SubscriptionRepository.
    private ReactivateSubscription reactivateSubscription() {
      return new ReactivateSubscription(appComponentImpl.subscriptionRepositoryProvider.get());
    }

    private DorleNoReportAnalytics dorleNoReportAnalytics() {
      return new DorleNoReportAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    // RedeemVoucher over the cached VoucherRepository; only VoucherViewModel (39) uses it.
    private RedeemVoucher redeemVoucher() {
      return new RedeemVoucher(appComponentImpl.voucherRepositoryProvider.get());
    }

    private AccountAnalytics accountAnalytics() {
      return new AccountAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    // Returns a RescheduleAppointmentAnalyticsDispatcher despite the method name; only view model
    // 41 uses it.
    private RescheduleAppointmentAnalyticsDispatcher swapAnalytics() {
      return new RescheduleAppointmentAnalyticsDispatcher(appComponentImpl.analyticsRepositoryImpl());
    }

    private AppointmentAnalytics appointmentAnalytics() {
      return new AppointmentAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private CheckupBannerTracker checkupBannerTracker() {
      return new CheckupBannerTracker(appComponentImpl.analyticsRepositoryImpl());
    }

    // Used by view models 12, 21 and 46; pairs the cancelled-appointment repository with the
    // shared bike specs.
    private AppointmentSummaryBottomSheetUseCase appointmentSummaryBottomSheetUseCase() {
      return new AppointmentSummaryBottomSheetUseCase(appComponentImpl.bindCancelledAppointmentRepositoryProvider.get(), appComponentImpl.bikeSpecsRepositoryProvider.get());
    }

    // StoreAuthState over the cached AuthStorage; the logout factories create one per call.
    private StoreAuthState storeAuthState() {
      return new StoreAuthState(appComponentImpl.authStorageProvider.get());
    }

    private SlotAnalytics slotAnalytics() {
      return new SlotAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    // StoreAuthToken over the same cached AuthStorage as StoreAuthState.
    private StoreAuthToken storeAuthToken() {
      return new StoreAuthToken(appComponentImpl.authStorageProvider.get());
    }

    private BadDebtTracker badDebtTracker() {
      return new BadDebtTracker(appComponentImpl.analyticsRepositoryImpl());
    }

    // Used by view models 9 and 43; wraps the shared SubscriptionRepository.
    private StoreSelectedSubscription storeSelectedSubscription() {
      return new StoreSelectedSubscription(appComponentImpl.subscriptionRepositoryProvider.get());
    }

    // Builds a BikeIssuesAnalyticsDispatcher for view model 3.
    private BikeIssuesAnalyticsDispatcher obbeTraAnalytics() {
      return new BikeIssuesAnalyticsDispatcher(appComponentImpl.analyticsRepositoryImpl());
    }

    private SubscriptionAnalytics subscriptionAnalytics() {
      return new SubscriptionAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private HelpAnalytics helpAnalytics() {
      return new HelpAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private SupportAnalyticsDispatcher supportAnalytics() {
      return new SupportAnalyticsDispatcher(appComponentImpl.analyticsRepositoryImpl());
    }

    private DropOffAnalyticsLogger dropOffAnalyticsLogger() {
      return new DropOffAnalyticsLogger(appComponentImpl.analyticsRepositoryImpl());
    }

    private StoreAnalytics storeAnalytics() {
      return new StoreAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    // Only view model 14 uses this; its first call may build the whole auth chain, ids 33, 34 and
    // 35 of the app component.
    private ChangePasswordUseCase changePasswordUseCase() {
      return new ChangePasswordUseCase(appComponentImpl.authRepositoryProvider.get());
    }

    private TakePhotoAnalyticsDispatcher takePhotoAnalyticsDispatcher() {
      return new TakePhotoAnalyticsDispatcher(appComponentImpl.analyticsRepositoryImpl());
    }

    // Wraps the cached update manager; only StartupViewModel (44) uses it.
    private CheckForcedUpdate checkForcedUpdate() {
      return new CheckForcedUpdate(appComponentImpl.updateManagerProvider.get());
    }

    // Two-step chain: UserIsLoggedIn wraps a new GetAuthState, which wraps the cached AuthStorage;
    // used only by StartupViewModel (44).
    private UserIsLoggedIn userIsLoggedIn() {
      return new UserIsLoggedIn(getAuthState());
    }

    // Same construction as the app component's method of this name; this copy serves view model 9.
    private CheckUpSharedPreferenceUseCase checkUpSharedPreferenceUseCase() {
      return new CheckUpSharedPreferenceUseCase(appComponentImpl.sharedPreferenceRepositoryProvider.get(), appComponentImpl.bindFeatureToggleRepositoryProvider.get());
    }

    // Wraps the memoized offers repository; only view model 37 uses it.
    private ChurnOfferVisibilityUseCase churnOfferVisibilityUseCase() {
      return new ChurnOfferVisibilityUseCase(appComponentImpl.bindOffersRepositoryProvider.get());
    }

    // The widest use case here: eight dependencies, and building it creates a new
    // GetSelectedSubscription and a new GetUser and may trigger the first build of the DorleNo,
    // JalvoVel, planning and store repositories. View models 13, 16, 34 and 35 each get their own.
    private CreatePlanningEngineAppointmentUseCase createPlanningEngineAppointmentUseCase() {
      return new CreatePlanningEngineAppointmentUseCase(appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), appComponentImpl.getUser(), appComponentImpl.bindDorleNoRepositoryProvider.get(), appComponentImpl.bindJalvoVelRepositoryProvider.get(), appComponentImpl.bindFeatureToggleRepositoryProvider.get(), appComponentImpl.storeRepositoryProvider.get());
    }

    private DeleteAccountAnalyticsDispatcher deleteAccountAnalytics() {
      return new DeleteAccountAnalyticsDispatcher(appComponentImpl.analyticsRepositoryImpl());
    }

    private EditUser editUser() {
      return new EditUser(appComponentImpl.userRepositoryProvider.get());
    }

    private ObvaNixAnalytics obvaNixAnalytics() {
      return new ObvaNixAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private CancelSubscriptionAnalytics cancelSubscriptionAnalytics() {
      return new CancelSubscriptionAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    // GetAuthState over the cached AuthStorage; reached through userIsLoggedIn().
    private GetAuthState getAuthState() {
      return new GetAuthState(appComponentImpl.authStorageProvider.get());
    }

    // Takes the memoized PlacesClient and the IO dispatcher.
    private GetAutocompleteLocation getAutocompleteLocation() {
      return new GetAutocompleteLocation(appComponentImpl.placesClientProvider.get(), DispatcherModule.ioDispatcher());
    }

    // Maps each class-name key to its view model provider; LazyClassKeyMap lets Hilt look
    // providers up by class while the keys stay strings. The map is rebuilt on every call, but the
    // providers in it are this component's fields, so repeated calls hand out the same provider
    // objects.
    @Override
    public Map getHiltViewModelMap() {
      // The 52 passed as expected size matches ids 0 to 51 and only presizes the builder. A
      // repeated key makes build() throw IllegalArgumentException, so adding a view model takes
      // one new key, one provider field, one case and a matching entry in the activity component's
      // key map.
      return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(52)
          .put(ViewModelKeys.accountViewModel, accountViewModelProvider)
          .put(ViewModelKeys.appointmentViewModel, appointmentViewModelProvider)
          .put(ViewModelKeys.badDebtViewModel, badDebtViewModelProvider)
          .put(ViewModelKeys.obbeTraViewModel, obbeTraViewModelProvider)
          .put(ViewModelKeys.swapDefectsViewModel, swapDefectsViewModelProvider)
          .put(ViewModelKeys.jalvoVelViewModel, jalvoVelViewModelProvider)
          .put(ViewModelKeys.bikeTypeChooseBikeViewModel, bikeTypeChooseBikeViewModelProvider)
          .put(ViewModelKeys.bikeTypeChooseSubscriptionViewModel, bikeTypeChooseSubscriptionViewModelProvider)
          .put(ViewModelKeys.jalvoVelSummaryViewModel, jalvoVelSummaryViewModelProvider)
          .put(ViewModelKeys.homeViewModel, homeViewModelProvider)
          .put(ViewModelKeys.cancelSubscriptionViewModel, cancelSubscriptionViewModelProvider)
          .put(ViewModelKeys.cancelReasonViewModel, cancelReasonViewModelProvider)
          .put(ViewModelKeys.cancelledAppointmentViewModel, cancelledAppointmentViewModelProvider)
          .put(ViewModelKeys.planningAddressViewModel, planningAddressViewModelProvider)
          .put(ViewModelKeys.changePasswordViewModel, changePasswordViewModelProvider)
          .put(ViewModelKeys.obbeRaViewModel, obbeRaViewModelProvider)
          .put(ViewModelKeys.planningLocationViewModel, planningLocationViewModelProvider)
          .put(ViewModelKeys.settingsViewModel, settingsViewModelProvider)
          .put(ViewModelKeys.developerModeViewModel, developerModeViewModelProvider)
          .put(ViewModelKeys.relocationAvailabilityViewModel, relocationAvailabilityViewModelProvider)
          .put(ViewModelKeys.offerViewModel, offerViewModelProvider)
          .put(ViewModelKeys.timeSlotViewModel, timeSlotViewModelProvider)
          .put(ViewModelKeys.jalvoVelEntryViewModel, jalvoVelEntryViewModelProvider)
          .put(ViewModelKeys.invoiceViewModel, invoiceViewModelProvider)
          .put(ViewModelKeys.norsaLiaStartViewModel, norsaLiaStartViewModelProvider)
          .put(ViewModelKeys.norsaLiaAddressConfirmationViewModel, norsaLiaAddressConfirmationViewModelProvider)
          .put(ViewModelKeys.norsaLiaChangeAddressViewModel, norsaLiaChangeAddressViewModelProvider)
          .put(ViewModelKeys.mainViewModel, mainViewModelProvider)
          .put(ViewModelKeys.dorleNoStartViewModel, dorleNoStartViewModelProvider)
          .put(ViewModelKeys.dorleNoDetailsViewModel, dorleNoDetailsViewModelProvider)
          .put(ViewModelKeys.dorleNoReportViewModel, dorleNoReportViewModelProvider)
          .put(ViewModelKeys.editUserViewModel, editUserViewModelProvider)
          .put(ViewModelKeys.norsaLiaOrderSummaryViewModel, norsaLiaOrderSummaryViewModelProvider)
          .put(ViewModelKeys.norsaLiaOrderConfirmationViewModel, norsaLiaOrderConfirmationViewModelProvider)
          .put(ViewModelKeys.planningSwapViewModel, planningSwapViewModelProvider)
          .put(ViewModelKeys.planningStoreViewModel, planningStoreViewModelProvider)
          .put(ViewModelKeys.planningTimeSlotViewModel, planningTimeSlotViewModelProvider)
          .put(ViewModelKeys.planningConfirmViewModel, planningConfirmViewModelProvider)
          .put(ViewModelKeys.profileViewModel, profileViewModelProvider)
          .put(ViewModelKeys.voucherViewModel, voucherViewModelProvider)
          .put(ViewModelKeys.referralViewModel, referralViewModelProvider)
          .put(ViewModelKeys.swapPlanningViewModel, swapPlanningViewModelProvider)
          .put(ViewModelKeys.swapStepViewModel, swapStepViewModelProvider)
          .put(ViewModelKeys.selectSubscriptionViewModel, selectSubscriptionViewModelProvider)
          .put(ViewModelKeys.splashViewModel, splashViewModelProvider)
          .put(ViewModelKeys.dorleNoStartAppointmentViewModel, dorleNoStartAppointmentViewModelProvider)
          .put(ViewModelKeys.storeTimeSlotViewModel, storeTimeSlotViewModelProvider)
          .put(ViewModelKeys.storeViewModel, storeViewModelProvider)
          .put(ViewModelKeys.contractViewModel, contractViewModelProvider)
          .put(ViewModelKeys.supportViewModel, supportViewModelProvider)
          .put(ViewModelKeys.norsaLiaTakePhotoViewModel, norsaLiaTakePhotoViewModelProvider)
          .put(ViewModelKeys.churnOfferViewModel, churnOfferViewModelProvider)
          .build());
    }

    // No view model here is registered for assisted injection, so this returns an empty immutable
    // map.
    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    // View model id space: 52 cases, 0 to 51, each constructing one view model from app
    // singletons, fresh objects from viewModelComponentImpl's factories and, for some, the
    // component's SavedStateHandle.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // No caching here either: each call builds the full argument list again, including new
        // analytics and use case objects.
        switch (id) {
          case 0:
          // AccountViewModel (0) pulls in a logout chain: logoutUser() builds a StoreAuthToken and
          // a StoreAuthState over the cached AuthStorage, plus AccountAnalytics over a new
          // AnalyticsRepositoryImpl.
          return (T) new app.ui.account.AccountViewModel(appComponentImpl.bindAccountRepositoryProvider.get(), appComponentImpl.getUser(), viewModelComponentImpl.logoutUser(), appComponentImpl.getSelectedSubscriptionUseCase(), viewModelComponentImpl.accountAnalytics(), appComponentImpl.bindPaymentRepositoryProvider.get());

          case 1:
          // Twelve arguments, ending with the IO dispatcher and this view model component's
          // SavedStateHandle.
          return (T) new app.appointment.status.AppointmentStatusViewModel(appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.getUser(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), viewModelComponentImpl.reactivateSubscription(), viewModelComponentImpl.appointmentAnalytics(), appComponentImpl.bikeSpecsRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.navigatorRepositoryProvider.get(), appComponentImpl.storeRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), DispatcherModule.ioDispatcher(), viewModelComponentImpl.savedStateHandle);

          case 2:
          return (T) new app.baddebt.BadDebtViewModel(appComponentImpl.userRepositoryProvider.get(), viewModelComponentImpl.badDebtTracker());

          case 3:
          return (T) new obbetra.ObbeTraViewModel(appComponentImpl.getUser(), appComponentImpl.bikeSpecsRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), appComponentImpl.navigatorRepositoryProvider.get(), viewModelComponentImpl.obbeTraAnalytics(), appComponentImpl.appointmentRepositoryProvider.get());

          case 4:
          return (T) new planning.swapdefects.SwapDefectsViewModel(appComponentImpl.bikeSpecsRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), appComponentImpl.navigatorRepositoryProvider.get(), viewModelComponentImpl.helpAnalytics(), appComponentImpl.appointmentRepositoryProvider.get(), appComponentImpl.getUser());

          case 5:
          return (T) new bike.details.JalvoVelViewModel(appComponentImpl.bindJalvoVelRepositoryProvider.get(), viewModelComponentImpl.savedStateHandle, appComponentImpl.getUser());

          case 6:
          return (T) new renvarel.choose_bike.JalvoVelChooseBikeViewModel(appComponentImpl.bindJalvoVelRepositoryProvider.get(), appComponentImpl.getUser(), viewModelComponentImpl.savedStateHandle);

          case 7:
          return (T) new renvarel.choose_subscription.ChooseSubscriptionViewModel(appComponentImpl.bindJalvoVelRepositoryProvider.get(), appComponentImpl.getUser(), viewModelComponentImpl.savedStateHandle);

          case 8:
          return (T) new app.jalvovel.JalvoVelViewModel(appComponentImpl.getUser(), appComponentImpl.bindJalvoVelRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), viewModelComponentImpl.savedStateHandle);

          case 9:
          // Sixteen arguments. Besides memoized repositories, this one case creates nine new use
          // case or analytics objects, three of which hold a further new AnalyticsRepositoryImpl
          // each.
          return (T) new app.prilalio.BikeHomeViewModel(appComponentImpl.getUser(), viewModelComponentImpl.storeSelectedSubscription(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.sharedPreferenceRepositoryProvider.get(), appComponentImpl.bannersRepositoryProvider.get(), viewModelComponentImpl.checkupBannerTracker(), viewModelComponentImpl.analyticsTracker(), appComponentImpl.bindFeatureToggleRepositoryProvider.get(), viewModelComponentImpl.obvaNixAnalytics(), viewModelComponentImpl.checkUpSharedPreferenceUseCase(), appComponentImpl.lokaliseResourcesProvider.get(), appComponentImpl.bindCancelledAppointmentRepositoryProvider.get(), viewModelComponentImpl.isJalvoVelAvailableUseCase(), appComponentImpl.bindCancelSubscriptionRepositoryProvider.get(), appComponentImpl.storeRepositoryProvider.get(), viewModelComponentImpl.getBookedSwapBlocks());

          case 10:
          return (T) new app.subscription.cancel.CancelSubscriptionViewModel(appComponentImpl.bindCancelSubscriptionRepositoryProvider.get(), appComponentImpl.getUser(), appComponentImpl.getSelectedSubscriptionUseCase(), viewModelComponentImpl.dropOffAnalyticsLogger(), appComponentImpl.bindOffersRepositoryProvider.get(), appComponentImpl.storeRepositoryProvider.get(), appComponentImpl.navigatorRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), DispatcherModule.ioDispatcher());

          case 11:
          return (T) new app.ui.cancelsubscription.CancelSubscriptionViewModel(appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.bindCancelSubscriptionRepositoryProvider.get(), DispatcherModule.ioDispatcher(), appComponentImpl.getUser(), appComponentImpl.userRepositoryProvider.get(), viewModelComponentImpl.cancelSubscriptionAnalytics(), viewModelComponentImpl.savedStateHandle);

          case 12:
          return (T) new appointment.RestoreAppointmentViewModel(appComponentImpl.bindPlanningEngineRepositoryProvider.get(), viewModelComponentImpl.appointmentSummaryBottomSheetUseCase(), appComponentImpl.storeRepositoryProvider.get(), appComponentImpl.sharedPreferenceRepositoryProvider.get(), appComponentImpl.bindCancelledAppointmentRepositoryProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase());

          case 13:
          // Building this view model creates two GetUser objects, one passed directly and one
          // inside CreatePlanningEngineAppointmentUseCase, plus one GetLocationFromAddress chain
          // and one GetLocationInsideServiceAreaUseCase.
          return (T) new telsatix.PlanningLocationViewModel(viewModelComponentImpl.getLocationFromAddress(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), viewModelComponentImpl.getLocationInsideServiceAreaUseCase(), viewModelComponentImpl.createPlanningEngineAppointmentUseCase(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), appComponentImpl.getUser());

          case 14:
          return (T) new app.presentation.password.ChangePasswordViewModel(viewModelComponentImpl.changePasswordUseCase());

          case 15:
          return (T) new garvino.GarviNoViewModel(appComponentImpl.obbeRaRepositoryProvider.get(), appComponentImpl.getUser(), appComponentImpl.bindNotificationRepositoryProvider.get(), appComponentImpl.storeRepositoryProvider.get());

          case 16:
          // Mirrors view model 13 but locates through GetUserHomeLocationUseCase instead of
          // GetLocationFromAddress.
          return (T) new lormeNex.PlanningLocationViewModel(viewModelComponentImpl.getUserHomeLocationUseCase(), viewModelComponentImpl.getLocationInsideServiceAreaUseCase(), viewModelComponentImpl.createPlanningEngineAppointmentUseCase(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), appComponentImpl.getUser());

          case 17:
          return (T) new app.account.delete.DeleteAccountViewModel(appComponentImpl.userRepositoryProvider.get(), viewModelComponentImpl.logoutUserUseCase(), viewModelComponentImpl.deleteAccountAnalytics(), appComponentImpl.navigatorRepositoryProvider.get());

          case 18:
          return (T) new app.developermode.DeveloperModeViewModel(appComponentImpl.developerModeRepositoryProvider.get(), viewModelComponentImpl.logoutUserUseCase());

          case 19:
          // GetRelocationAvailabilityUseCase and this view model both receive the ObbeRa
          // repository, and since it is memoized they hold the same one.
          return (T) new app.relocation.address.ObbeRaAddressViewModel(viewModelComponentImpl.getRelocationAvailabilityUseCase(), appComponentImpl.obbeRaRepositoryProvider.get(), appComponentImpl.getUser(), appComponentImpl.bindNotificationRepositoryProvider.get());

          case 20:
          return (T) new app.obvanix.ObvaNixViewModel(appComponentImpl.navigatorRepositoryProvider.get(), appComponentImpl.bindOffersRepositoryProvider.get(), appComponentImpl.sharedPreferenceRepositoryProvider.get(), viewModelComponentImpl.obvaNixAnalytics(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.getUser());

          case 21:
          return (T) new app.cancelled.ui.CancelledAppointmentViewModel(viewModelComponentImpl.appointmentSummaryBottomSheetUseCase(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), viewModelComponentImpl.timeSlotAnalytics(), appComponentImpl.sharedPreferenceRepositoryProvider.get(), appComponentImpl.bindCancelledAppointmentRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), appComponentImpl.bikeSpecsRepositoryProvider.get(), appComponentImpl.getUser());

          case 22:
          return (T) new app.getHelp.landing.JalvoVelViewModel(appComponentImpl.bindFeatureToggleRepositoryProvider.get(), appComponentImpl.getUser(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.bindJalvoVelRepositoryProvider.get());

          case 23:
          return (T) new invoice.ui.InvoiceViewModel(viewModelComponentImpl.getInvoicePdf(), appComponentImpl.getUser(), viewModelComponentImpl.getInvoices(), appComponentImpl.bindFeatureToggleRepositoryProvider.get());

          case 24:
          return (T) new keyselection.NorsaLiaViewModel(appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.bindNorsaLiaRepositoryProvider.get(), viewModelComponentImpl.norsaLiaStartAnalytics(), appComponentImpl.bikeSpecsRepositoryProvider.get(), appComponentImpl.getUser(), DispatcherModule.ioDispatcher());

          case 25:
          return (T) new norsalia.addressconfirmation.NorsaLiaAddressConfirmationViewModel(appComponentImpl.getUser(), viewModelComponentImpl.getUserHomeLocationUseCase(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), appComponentImpl.bindNorsaLiaRepositoryProvider.get(), viewModelComponentImpl.addressConfirmationAnalytics(), appComponentImpl.getSelectedSubscriptionUseCase(), DispatcherModule.ioDispatcher());

          case 26:
          return (T) new app.norsalia.changeaddress.NorsaLiaChangeAddressViewModel(appComponentImpl.getUser(), viewModelComponentImpl.getLocationFromAddress(), appComponentImpl.bindNorsaLiaRepositoryProvider.get(), viewModelComponentImpl.changeAddressAnalytics(), DispatcherModule.ioDispatcher());

          case 27:
          // Eight arguments, including the deep-links and device repositories, which no other view
          // model takes.
          return (T) new app.main.MainViewModel(viewModelComponentImpl.getBookedSwapBlocks(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.deepLinksRepositoryProvider.get(), viewModelComponentImpl.mainBottomNavigationAnalyticsDispatcher(), appComponentImpl.sharedPreferenceRepositoryProvider.get(), appComponentImpl.bindFeatureToggleRepositoryProvider.get(), appComponentImpl.bindDeviceRepositoryProvider.get(), appComponentImpl.bindJalvoVelRepositoryProvider.get());

          case 28:
          return (T) new app.dorleno.DorleNoViewModel(appComponentImpl.navigatorRepositoryProvider.get(), appComponentImpl.bindDorleNoRepositoryProvider.get(), viewModelComponentImpl.dorleNoStartAnalytics(), appComponentImpl.getUser(), appComponentImpl.getSelectedSubscriptionUseCase());

          case 29:
          return (T) new app.dorleno.summary.MissingReportSummaryViewModel(appComponentImpl.bindDorleNoRepositoryProvider.get(), appComponentImpl.navigatorRepositoryProvider.get(), viewModelComponentImpl.dorleNoSummaryAnalytics());

          case 30:
          return (T) new dorleno.DorleNoReportViewModel(appComponentImpl.bindDorleNoRepositoryProvider.get(), appComponentImpl.navigatorRepositoryProvider.get(), viewModelComponentImpl.dorleNoReportAnalytics(), viewModelComponentImpl.abTestBikeReportAnalytics(), appComponentImpl.getSelectedSubscriptionUseCase());

          case 31:
          return (T) new app.language.NotificationSettingsViewModel(appComponentImpl.getUser(), viewModelComponentImpl.editUser());

          case 32:
          return (T) new app.norsalia.NorsaLiaViewModel(appComponentImpl.bindNorsaLiaRepositoryProvider.get(), viewModelComponentImpl.orderSummaryAnalytics());

          case 33:
          return (T) new com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel(appComponentImpl.bindNorsaLiaRepositoryProvider.get(), viewModelComponentImpl.orderConfirmationAnalyticsDispatcher());

          case 34:
          // Twelve arguments; it is the only view model that takes the ObbeRa repository,
          // StepHandler and the SavedStateHandle together.
          return (T) new getHelp.pickLocation.StoreSelectionViewModel(appComponentImpl.storeRepositoryProvider.get(), viewModelComponentImpl.createPlanningEngineAppointmentUseCase(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), appComponentImpl.bindFeatureToggleRepositoryProvider.get(), appComponentImpl.stepHandlerProvider.get(), viewModelComponentImpl.getUserHomeLocationUseCase(), viewModelComponentImpl.getLocationInsideServiceAreaUseCase(), appComponentImpl.obbeRaRepositoryProvider.get(), viewModelComponentImpl.savedStateHandle, appComponentImpl.getUser(), appComponentImpl.getSelectedSubscriptionUseCase());

          case 35:
          return (T) new mivenia.MiveNiaViewModel(appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.getUser(), appComponentImpl.storeRepositoryProvider.get(), viewModelComponentImpl.createPlanningEngineAppointmentUseCase(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), appComponentImpl.bindFeatureToggleRepositoryProvider.get(), appComponentImpl.stepHandlerProvider.get());

          case 36:
          return (T) new app.planning.confirm.PlanningConfirmViewModel(appComponentImpl.bindPlanningEngineRepositoryProvider.get(), appComponentImpl.navigatorRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), viewModelComponentImpl.timeSlotAnalytics(), appComponentImpl.sharedPreferenceRepositoryProvider.get(), appComponentImpl.stepHandlerProvider.get(), viewModelComponentImpl.getJalvoVelNewContractUiStateUseCase(), appComponentImpl.bikeSpecsRepositoryProvider.get(), appComponentImpl.getUser());

          case 37:
          // Twelve arguments, including two use cases also built for other view models:
          // reactivateSubscription() for view model 1 and getJalvoVelNewContractUiStateUseCase()
          // for view model 36.
          return (T) new brisarex.PickTimeSlotOnStoreViewModel(appComponentImpl.sharedPreferenceRepositoryProvider.get(), appComponentImpl.stepHandlerProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), appComponentImpl.bikeSpecsRepositoryProvider.get(), appComponentImpl.getUser(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), appComponentImpl.bindCancelSubscriptionRepositoryProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase(), viewModelComponentImpl.reactivateSubscription(), viewModelComponentImpl.churnOfferVisibilityUseCase(), appComponentImpl.storeRepositoryProvider.get(), viewModelComponentImpl.getJalvoVelNewContractUiStateUseCase());

          case 38:
          return (T) new app.home.HomeViewModel(appComponentImpl.getSelectedSubscriptionUseCase(), viewModelComponentImpl.getBookedSwapBlocks(), appComponentImpl.bindFeatureToggleRepositoryProvider.get(), appComponentImpl.obbeRaRepositoryProvider.get(), appComponentImpl.getUser(), appComponentImpl.bindNotificationRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get());

          case 39:
          return (T) new app.redeemvoucher.VoucherViewModel(viewModelComponentImpl.redeemVoucher(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.getUser());

          case 40:
          return (T) new app.referral.ReferralViewModel(appComponentImpl.voucherRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), appComponentImpl.sharedPreferenceRepositoryProvider.get(), appComponentImpl.getUser());

          case 41:
          return (T) new appointment.reschedule.timepicker.RescheduleAppointmentViewModel(appComponentImpl.bindPlanningEngineRepositoryProvider.get(), viewModelComponentImpl.swapAnalytics(), viewModelComponentImpl.slotAnalytics(), appComponentImpl.navigatorRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), appComponentImpl.bikeSpecsRepositoryProvider.get(), appComponentImpl.getUser());

          case 42:
          return (T) new evrario.SeasonCheckupStartViewModel(appComponentImpl.bindPlanningSwapRepositoryProvider.get());

          case 43:
          return (T) new app.subscription.SelectSubscriptionViewModel(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), viewModelComponentImpl.storeSelectedSubscription(), viewModelComponentImpl.subscriptionAnalytics());

          case 44:
          // StartupViewModel is the one view model that reads the cached user tracker (app id 16);
          // it also receives CheckForcedUpdate over the shared update manager.
          return (T) new app.startup.StartupViewModel(viewModelComponentImpl.checkForcedUpdate(), appComponentImpl.getUser(), viewModelComponentImpl.userIsLoggedIn(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.selectedSubscriptionHolderProvider.get(), appComponentImpl.bindFeatureToggleRepositoryProvider.get());

          case 45:
          return (T) new app.dorleno.startappointment.StartAppointmentViewModel(appComponentImpl.navigatorRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), viewModelComponentImpl.dorleNoStartAppointmentAnalytics());

          case 46:
          return (T) new app.cancelled.ui.AppointmentStoreViewModel(appComponentImpl.storeRepositoryProvider.get(), appComponentImpl.bindCancelledAppointmentRepositoryProvider.get(), viewModelComponentImpl.appointmentSummaryBottomSheetUseCase(), appComponentImpl.sharedPreferenceRepositoryProvider.get(), appComponentImpl.bindPlanningEngineRepositoryProvider.get(), appComponentImpl.bindPlanningSwapRepositoryProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.getUser());

          case 47:
          return (T) new app.store.ui.StoreViewModel(appComponentImpl.storeRepositoryProvider.get(), viewModelComponentImpl.getSwapStore(), viewModelComponentImpl.getUserLocationUseCase(), viewModelComponentImpl.storeAnalytics());

          case 48:
          return (T) new account.viewmodel.AccountViewModel(viewModelComponentImpl.getContractUseCase(), viewModelComponentImpl.getBookedSwapBlocks(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.getUser(), appComponentImpl.bindFeatureToggleRepositoryProvider.get(), viewModelComponentImpl.isJalvoVelAvailableUseCase());

          case 49:
          return (T) new app.support.SupportViewModel(appComponentImpl.bindSupportRepositoryProvider.get(), appComponentImpl.getUser(), viewModelComponentImpl.supportAnalytics(), appComponentImpl.lokaliseResourcesProvider.get());

          case 50:
          return (T) new com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoViewModel(appComponentImpl.bindNorsaLiaRepositoryProvider.get(), viewModelComponentImpl.takePhotoAnalyticsDispatcher(), DispatcherModule.ioDispatcher());

          case 51:
          return (T) new dorsano.DorsaNoOverviewViewModel(appComponentImpl.bindOffersRepositoryProvider.get(), viewModelComponentImpl.churnOfferAnalytics(), appComponentImpl.bindCancelSubscriptionRepositoryProvider.get(), appComponentImpl.getSelectedSubscriptionUseCase(), appComponentImpl.getUser());

          // Reached only for an id outside 0 to 51.
          default: throw new AssertionError(id);
        }
      }
    }

    // Class names of the view models, used as lookup keys.
    private abstract static class ViewModelKeys {
      /**
       * Each string must equal the fully qualified name of the class built by the provider filed
       * under it in getHiltViewModelMap; ActivityComponentImpl keeps a second set of these fields,
       * and both sets must hold the same strings for lookups to match.
       */
      static String homeViewModel = "app.prilalio.BikeHomeViewModel";

      static String referralViewModel = "app.referral.ReferralViewModel";

      static String bikeTypeChooseBikeViewModel = "renvarel.choose_bike.JalvoVelChooseBikeViewModel";

      static String invoiceViewModel = "invoice.ui.InvoiceViewModel";

      static String editUserViewModel = "app.language.NotificationSettingsViewModel";

      static String jalvoVelViewModel = "bike.details.JalvoVelViewModel";

      static String swapStepViewModel = "evrario.SeasonCheckupStartViewModel";

      static String dorleNoReportViewModel = "dorleno.DorleNoReportViewModel";

      static String changePasswordViewModel = "app.presentation.password.ChangePasswordViewModel";

      static String cancelReasonViewModel = "app.ui.cancelsubscription.CancelSubscriptionViewModel";

      static String appointmentViewModel = "app.appointment.status.AppointmentStatusViewModel";

      static String swapPlanningViewModel = "appointment.reschedule.timepicker.RescheduleAppointmentViewModel";

      static String norsaLiaTakePhotoViewModel = "com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoViewModel";

      static String planningStoreViewModel = "mivenia.MiveNiaViewModel";

      static String norsaLiaAddressConfirmationViewModel = "norsalia.addressconfirmation.NorsaLiaAddressConfirmationViewModel";

      static String accountViewModel = "app.ui.account.AccountViewModel";

      static String cancelledAppointmentViewModel = "appointment.RestoreAppointmentViewModel";

      static String developerModeViewModel = "app.developermode.DeveloperModeViewModel";

      static String splashViewModel = "app.startup.StartupViewModel";

      static String profileViewModel = "app.home.HomeViewModel";

      static String jalvoVelSummaryViewModel = "app.jalvovel.JalvoVelViewModel";

      static String planningAddressViewModel = "telsatix.PlanningLocationViewModel";

      static String voucherViewModel = "app.redeemvoucher.VoucherViewModel";

      static String mainViewModel = "app.main.MainViewModel";

      static String supportViewModel = "app.support.SupportViewModel";

      static String norsaLiaOrderSummaryViewModel = "app.norsalia.NorsaLiaViewModel";

      static String selectSubscriptionViewModel = "app.subscription.SelectSubscriptionViewModel";

      static String dorleNoStartAppointmentViewModel = "app.dorleno.startappointment.StartAppointmentViewModel";

      static String storeTimeSlotViewModel = "app.cancelled.ui.AppointmentStoreViewModel";

      static String norsaLiaStartViewModel = "keyselection.NorsaLiaViewModel";

      static String settingsViewModel = "app.account.delete.DeleteAccountViewModel";

      static String dorleNoDetailsViewModel = "app.dorleno.summary.MissingReportSummaryViewModel";

      static String contractViewModel = "account.viewmodel.AccountViewModel";

      static String planningConfirmViewModel = "brisarex.PickTimeSlotOnStoreViewModel";

      static String relocationAvailabilityViewModel = "app.relocation.address.ObbeRaAddressViewModel";

      static String planningTimeSlotViewModel = "app.planning.confirm.PlanningConfirmViewModel";

      static String dorleNoStartViewModel = "app.dorleno.DorleNoViewModel";

      static String planningSwapViewModel = "getHelp.pickLocation.StoreSelectionViewModel";

      static String storeViewModel = "app.store.ui.StoreViewModel";

      static String timeSlotViewModel = "app.cancelled.ui.CancelledAppointmentViewModel";

      static String churnOfferViewModel = "dorsano.DorsaNoOverviewViewModel";

      static String jalvoVelEntryViewModel = "app.getHelp.landing.JalvoVelViewModel";

      static String offerViewModel = "app.obvanix.ObvaNixViewModel";

      static String norsaLiaChangeAddressViewModel = "app.norsalia.changeaddress.NorsaLiaChangeAddressViewModel";

      static String norsaLiaOrderConfirmationViewModel = "com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel";

      static String swapDefectsViewModel = "planning.swapdefects.SwapDefectsViewModel";

      static String bikeTypeChooseSubscriptionViewModel = "renvarel.choose_subscription.ChooseSubscriptionViewModel";

      static String badDebtViewModel = "app.baddebt.BadDebtViewModel";

      static String obbeRaViewModel = "garvino.GarviNoViewModel";

      static String obbeTraViewModel = "obbetra.ObbeTraViewModel";

      static String planningLocationViewModel = "lormeNex.PlanningLocationViewModel";

      static String cancelSubscriptionViewModel = "app.subscription.cancel.CancelSubscriptionViewModel";
    }
  }

  /**
   * Per activity component: it injects members into the activities listed below and supplies Hilt
   * with the view model key set and a view model component builder. It reads singletons from the
   * app component and builds presenters, analytics objects and auth use cases fresh for each
   * injection.
   */
  private static final class ActivityComponentImpl extends AppActivityComponent {
    private final ActivityComponentImpl activityComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * A new OpeningHoursModule per component, made in ActivityComponentBuilderImpl.build; it
     * yields the opening-hours activity and its presenter.
     */
    private final OpeningHoursModule openingHoursModule;

    /**
     * The activity this component was built for; openingHoursActivity() and startActivity() derive
     * typed activities from it through their modules.
     */
    private final Activity activity;

    /**
     * A new StartModule per component, used for the start activity and its LoginPresenter.
     */
    private final StartModule startModule;

    /**
     * Only stores references; nothing is built until an inject method runs.
     */
    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        OpeningHoursModule openingHoursModuleParam, StartModule startModuleParam,
        Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.openingHoursModule = openingHoursModuleParam;
      this.activity = activityParam;
      this.startModule = startModuleParam;
    }

    /**
     * These factories match those of ViewModelComponentImpl; each call makes a new object over the
     * same cached app-level dependency.
     */
    private StoreSelectedSubscription storeSelectedSubscription() {
      return new StoreSelectedSubscription(appComponentImpl.subscriptionRepositoryProvider.get());
    }

    private StoreAnalytics storeAnalytics() {
      return new StoreAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private AuthAnalytics authAnalytics() {
      return new AuthAnalytics(appComponentImpl.analyticsRepositoryImpl());
    }

    private GetSwapStore getSwapStore() {
      return new GetSwapStore(appComponentImpl.storeLocationsCacheRepositoryProvider.get());
    }

    /**
     * Sets the activity's logger repository to the memoized app-wide one.
     */
    private AnalyticsLoggerActivity injectAnalyticsLoggerActivity2(AnalyticsLoggerActivity instance) {
      AnalyticsLoggerActivity_MembersInjector.injectAnalyticsLoggerRepository(instance, appComponentImpl.bindAnalyticsLoggerRepositoryProvider.get());
      return instance;
    }

    /**
     * Three members: the cached NavigatorRepository, a new AnalyticsRepositoryImpl and the cached
     * NetworkMonitor. MainActivity therefore shares its navigator and network monitor with the
     * rest of the app but holds an analytics repository of its own.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectNavigatorRepository(instance, appComponentImpl.navigatorRepositoryProvider.get());
      MainActivity_MembersInjector.injectAnalyticsRepository(instance, appComponentImpl.analyticsRepositoryImpl());
      MainActivity_MembersInjector.injectNetworkMonitor(instance, appComponentImpl.bindNetworkMonitorProvider.get());
      return instance;
    }

    /**
     * Each injection sets a new presenter built by openingHoursPresenter().
     */
    private OpeningHoursActivity injectOpeningHoursActivity2(OpeningHoursActivity instance) {
      OpeningHoursActivity_MembersInjector.injectPresenter(instance, openingHoursPresenter());
      return instance;
    }

    /**
     * All three injected values are cached app-level objects, so a recreated SplashActivity gets
     * the same update manager, root detection and feature toggles.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAppUpdateManager(instance, appComponentImpl.updateManagerProvider.get());
      SplashActivity_MembersInjector.injectRootDetection(instance, appComponentImpl.bindRootDetectionProvider.get());
      SplashActivity_MembersInjector.injectFeatureToggleRepository(instance, appComponentImpl.bindFeatureToggleRepositoryProvider.get());
      return instance;
    }

    /**
     * Injects a new LoginPresenter and a new AuthAnalytics on each call.
     */
    private StartActivity injectStartActivity2(StartActivity instance) {
      StartActivity_MembersInjector.injectPresenter(instance, startPresenter());
      StartActivity_MembersInjector.injectAnalytics(instance, authAnalytics());
      return instance;
    }

    /**
     * Only startPresenter() uses this; it builds its own StoreAuthToken and StoreAuthState.
     */
    private LogoutUser logoutUser() {
      return new LogoutUser(appComponentImpl.userRepositoryProvider.get(), storeAuthToken(), storeAuthState(), appComponentImpl.sharedPreferenceRepositoryProvider.get());
    }

    /**
     * The module derives the typed activity from the activity this component was built with.
     */
    private OpeningHoursActivity openingHoursActivity() {
      return OpeningHoursModule_ProvideActivityFactory.provideActivity(openingHoursModule, activity);
    }

    /**
     * The presenter is built from the module, the typed activity, the application context, a new
     * GetSwapStore and a new StoreAnalytics.
     */
    private StoreDetailPresenter openingHoursPresenter() {
      return OpeningHoursModule_ProvidePresenterFactory.providePresenter(openingHoursModule, openingHoursActivity(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), getSwapStore(), storeAnalytics());
    }

    private StartActivity startActivity() {
      return StartModule_ProvideActivityFactory.provideActivity(startModule, activity);
    }

    /**
     * LoginPresenter takes eight arguments. StoreAuthToken and StoreAuthState appear twice in its
     * graph, once directly and once inside logoutUser(), giving four separate objects over one
     * AuthStorage.
     */
    private LoginPresenter startPresenter() {
      return StartModule_ProvidePresenterFactory.providePresenter(startModule, startActivity(), appComponentImpl.getUser(), storeAuthToken(), storeAuthState(), logoutUser(), storeSelectedSubscription(), appComponentImpl.selectedSubscriptionHolderProvider.get());
    }

    private StoreAuthState storeAuthState() {
      return new StoreAuthState(appComponentImpl.authStorageProvider.get());
    }

    private StoreAuthToken storeAuthToken() {
      return new StoreAuthToken(appComponentImpl.authStorageProvider.get());
    }

    /**
     * No members are injected into BadDebtActivity; the method returns without touching it.
     */
    @Override
    public void injectBadDebtActivity(BadDebtActivity badDebtActivity) {
    }

    /**
     * Delegates to injectStartActivity2.
     */
    @Override
    public void injectStartActivity(StartActivity startActivity) {
      injectStartActivity2(startActivity);
    }

    /**
     * Delegates to injectSplashActivity2.
     */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    /**
     * Each call pairs the key map with a new ViewModelComponentBuilderImpl bound to this
     * activity's retained component, so view model components created through it share that
     * retained scope.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public Map getViewModelKeys() {
      // This map has the same 52 keys as getHiltViewModelMap in ViewModelComponentImpl, each
      // paired with the Boolean from its ..._HiltModules.KeyModule.provide(). The two key sets must match,
      // or a class listed here has no provider on the other side. Duplicate keys make build()
      // throw IllegalArgumentException. The map is rebuilt on every call.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(52)
          .put(ViewModelKeys.accountViewModel, app.ui.account.AccountViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.appointmentViewModel, app.appointment.status.AppointmentStatusViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.badDebtViewModel, app.baddebt.BadDebtViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.obbeTraViewModel, obbetra.ObbeTraViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.swapDefectsViewModel, planning.swapdefects.SwapDefectsViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.jalvoVelViewModel, bike.details.JalvoVelViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.bikeTypeChooseBikeViewModel, renvarel.choose_bike.JalvoVelChooseBikeViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.bikeTypeChooseSubscriptionViewModel, renvarel.choose_subscription.ChooseSubscriptionViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.jalvoVelSummaryViewModel, app.jalvovel.JalvoVelViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.homeViewModel, app.prilalio.BikeHomeViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.cancelSubscriptionViewModel, app.subscription.cancel.CancelSubscriptionViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.cancelReasonViewModel, app.ui.cancelsubscription.CancelSubscriptionViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.cancelledAppointmentViewModel, appointment.RestoreAppointmentViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.planningAddressViewModel, telsatix.PlanningLocationViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.changePasswordViewModel, app.presentation.password.ChangePasswordViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.obbeRaViewModel, garvino.GarviNoViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.planningLocationViewModel, lormeNex.PlanningLocationViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.settingsViewModel, app.account.delete.DeleteAccountViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.developerModeViewModel, app.developermode.DeveloperModeViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.relocationAvailabilityViewModel, app.relocation.address.ObbeRaAddressViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.offerViewModel, app.obvanix.ObvaNixViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.timeSlotViewModel, app.cancelled.ui.CancelledAppointmentViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.jalvoVelEntryViewModel, app.getHelp.landing.JalvoVelViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.invoiceViewModel, invoice.ui.InvoiceViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.norsaLiaStartViewModel, keyselection.NorsaLiaViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.norsaLiaAddressConfirmationViewModel, norsalia.addressconfirmation.NorsaLiaAddressConfirmationViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.norsaLiaChangeAddressViewModel, app.norsalia.changeaddress.NorsaLiaChangeAddressViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.mainViewModel, app.main.MainViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.dorleNoStartViewModel, app.dorleno.DorleNoViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.dorleNoDetailsViewModel, app.dorleno.summary.MissingReportSummaryViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.dorleNoReportViewModel, dorleno.DorleNoReportViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.editUserViewModel, app.language.NotificationSettingsViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.norsaLiaOrderSummaryViewModel, app.norsalia.NorsaLiaViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.norsaLiaOrderConfirmationViewModel, true)
          .put(ViewModelKeys.planningSwapViewModel, getHelp.pickLocation.StoreSelectionViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.planningStoreViewModel, mivenia.MiveNiaViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.planningTimeSlotViewModel, app.planning.confirm.PlanningConfirmViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.planningConfirmViewModel, brisarex.PickTimeSlotOnStoreViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.profileViewModel, app.home.HomeViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.voucherViewModel, app.redeemvoucher.VoucherViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.referralViewModel, app.referral.ReferralViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.swapPlanningViewModel, appointment.reschedule.timepicker.RescheduleAppointmentViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.swapStepViewModel, evrario.SeasonCheckupStartViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.selectSubscriptionViewModel, app.subscription.SelectSubscriptionViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.splashViewModel, app.startup.StartupViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.dorleNoStartAppointmentViewModel, app.dorleno.startappointment.StartAppointmentViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.storeTimeSlotViewModel, app.cancelled.ui.AppointmentStoreViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.storeViewModel, app.store.ui.StoreViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.contractViewModel, account.viewmodel.AccountViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.supportViewModel, app.support.SupportViewModel_HiltModules.KeyModule.provide())
          .put(ViewModelKeys.norsaLiaTakePhotoViewModel, true)
          .put(ViewModelKeys.churnOfferViewModel, dorsano.DorsaNoOverviewViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    /**
     * Delegates to injectAnalyticsLoggerActivity2.
     */
    @Override
    public void injectAnalyticsLoggerActivity(AnalyticsLoggerActivity analyticsLoggerActivity) {
      injectAnalyticsLoggerActivity2(analyticsLoggerActivity);
    }

    /**
     * No members are injected into DeveloperModeActivity.
     */
    @Override
    public void injectDeveloperModeActivity(DeveloperModeActivity developerModeActivity) {
    }

    /**
     * No members are injected into SelectSubscriptionActivity.
     */
    @Override
    public void injectSelectSubscriptionActivity(
        SelectSubscriptionActivity selectSubscriptionActivity) {
    }

    /**
     * Delegates to injectMainActivity2.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    // Gen B's EditProfileActivity, which the account screens start, gets its presenter and tracker here.
    @Override
    public void injectEditProfileActivity(
        com.norbeto.presentation.ui.account.editprofile.EditProfileActivity editProfileActivity) {
      // The presenter comes from a new EditProfileModule given the activity, a new GetUser and a
      // new EditUser over the cached UserRepository.
      com.norbeto.presentation.ui.account.editprofile.EditProfileActivity_MembersInjector.injectPresenter(editProfileActivity, com.norbeto.presentation.ui.account.editprofile.di.EditProfileModule_BindEditProfilePresenterFactory.bindEditProfilePresenter(new com.norbeto.presentation.ui.account.editprofile.di.EditProfileModule(), editProfileActivity, appComponentImpl.getUser(), new com.norbeto.data.usecases.EditUser(appComponentImpl.userRepositoryProvider.get())));
      // The tracker wraps an analytics tracker obtained from a new AnalyticsModule and the
      // application context on each injection; it does not go through AnalyticsRepositoryImpl like
      // the trackers elsewhere in this document.
      com.norbeto.presentation.ui.account.editprofile.EditProfileActivity_MembersInjector.injectEditProfileTracker(editProfileActivity, new com.norbeto.presentation.ui.account.editprofile.EditProfileTracker(com.norbeto.di.AnalyticsModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(new com.norbeto.di.AnalyticsModule(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule))));
    }

    // Gen B's RedeemVoucherActivity (a host in the manifest) gets its presenter and tracker here.
    @Override
    public void injectRedeemVoucherActivity(
        com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherActivity redeemVoucherActivity) {
      // The presenter gets a new RedeemVoucher over the cached VoucherRepository and a new
      // GetSelectedSubscription.
      com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherActivity_MembersInjector.injectPresenter(redeemVoucherActivity, com.norbeto.presentation.ui.account.subscription.redeemvoucher.di.RedeemVoucherModule_BindRedeemVoucherPresenterFactory.bindRedeemVoucherPresenter(new com.norbeto.presentation.ui.account.subscription.redeemvoucher.di.RedeemVoucherModule(), redeemVoucherActivity, new RedeemVoucher(appComponentImpl.voucherRepositoryProvider.get()), appComponentImpl.getSelectedSubscriptionUseCase()));
      // Same tracker construction as EditProfileActivity: a new AnalyticsModule and the
      // application context per injection.
      com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherActivity_MembersInjector.injectRedeemVoucherTracker(redeemVoucherActivity, new com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherTracker(com.norbeto.di.AnalyticsModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(new com.norbeto.di.AnalyticsModule(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule))));
    }

    /**
     * No members are injected into UnsupportedVersionActivity.
     */
    @Override
    public void injectUnsupportedVersionActivity(
        UnsupportedVersionActivity unsupportedVersionActivity) {
    }

    /**
     * Delegates to injectOpeningHoursActivity2.
     */
    @Override
    public void injectOpeningHoursActivity(OpeningHoursActivity openingHoursActivity) {
      injectOpeningHoursActivity2(openingHoursActivity);
    }

    /**
     * Returns a new builder per call; the caller must set a SavedStateHandle and a
     * ViewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
    }

    // Class names of the view models, used as lookup keys.
    private abstract static class ViewModelKeys {
      /**
       * Same 52 strings as ViewModelComponentImpl.ViewModelKeys in a different order;
       * getViewModelKeys reads this set, getHiltViewModelMap reads the other.
       */
      static String planningConfirmViewModel = "brisarex.PickTimeSlotOnStoreViewModel";

      static String mainViewModel = "app.main.MainViewModel";

      static String cancelReasonViewModel = "app.ui.cancelsubscription.CancelSubscriptionViewModel";

      static String timeSlotViewModel = "app.cancelled.ui.CancelledAppointmentViewModel";

      static String obbeRaViewModel = "garvino.GarviNoViewModel";

      static String badDebtViewModel = "app.baddebt.BadDebtViewModel";

      static String offerViewModel = "app.obvanix.ObvaNixViewModel";

      static String relocationAvailabilityViewModel = "app.relocation.address.ObbeRaAddressViewModel";

      static String changePasswordViewModel = "app.presentation.password.ChangePasswordViewModel";

      static String swapStepViewModel = "evrario.SeasonCheckupStartViewModel";

      static String churnOfferViewModel = "dorsano.DorsaNoOverviewViewModel";

      static String norsaLiaAddressConfirmationViewModel = "norsalia.addressconfirmation.NorsaLiaAddressConfirmationViewModel";

      static String contractViewModel = "account.viewmodel.AccountViewModel";

      static String voucherViewModel = "app.redeemvoucher.VoucherViewModel";

      static String dorleNoReportViewModel = "dorleno.DorleNoReportViewModel";

      static String norsaLiaChangeAddressViewModel = "app.norsalia.changeaddress.NorsaLiaChangeAddressViewModel";

      static String planningStoreViewModel = "mivenia.MiveNiaViewModel";

      static String bikeTypeChooseBikeViewModel = "renvarel.choose_bike.JalvoVelChooseBikeViewModel";

      static String supportViewModel = "app.support.SupportViewModel";

      static String splashViewModel = "app.startup.StartupViewModel";

      static String planningAddressViewModel = "telsatix.PlanningLocationViewModel";

      static String jalvoVelViewModel = "bike.details.JalvoVelViewModel";

      static String dorleNoDetailsViewModel = "app.dorleno.summary.MissingReportSummaryViewModel";

      static String norsaLiaOrderSummaryViewModel = "app.norsalia.NorsaLiaViewModel";

      static String referralViewModel = "app.referral.ReferralViewModel";

      static String invoiceViewModel = "invoice.ui.InvoiceViewModel";

      static String accountViewModel = "app.ui.account.AccountViewModel";

      static String appointmentViewModel = "app.appointment.status.AppointmentStatusViewModel";

      static String obbeTraViewModel = "obbetra.ObbeTraViewModel";

      static String settingsViewModel = "app.account.delete.DeleteAccountViewModel";

      static String developerModeViewModel = "app.developermode.DeveloperModeViewModel";

      static String planningSwapViewModel = "getHelp.pickLocation.StoreSelectionViewModel";

      static String cancelledAppointmentViewModel = "appointment.RestoreAppointmentViewModel";

      static String storeViewModel = "app.store.ui.StoreViewModel";

      static String norsaLiaOrderConfirmationViewModel = "com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel";

      static String planningLocationViewModel = "lormeNex.PlanningLocationViewModel";

      static String swapPlanningViewModel = "appointment.reschedule.timepicker.RescheduleAppointmentViewModel";

      static String homeViewModel = "app.prilalio.BikeHomeViewModel";

      static String dorleNoStartAppointmentViewModel = "app.dorleno.startappointment.StartAppointmentViewModel";

      static String norsaLiaStartViewModel = "keyselection.NorsaLiaViewModel";

      static String planningTimeSlotViewModel = "app.planning.confirm.PlanningConfirmViewModel";

      static String storeTimeSlotViewModel = "app.cancelled.ui.AppointmentStoreViewModel";

      static String editUserViewModel = "app.language.NotificationSettingsViewModel";

      static String dorleNoStartViewModel = "app.dorleno.DorleNoViewModel";

      static String cancelSubscriptionViewModel = "app.subscription.cancel.CancelSubscriptionViewModel";

      static String jalvoVelEntryViewModel = "app.getHelp.landing.JalvoVelViewModel";

      static String jalvoVelSummaryViewModel = "app.jalvovel.JalvoVelViewModel";

      static String profileViewModel = "app.home.HomeViewModel";

      static String selectSubscriptionViewModel = "app.subscription.SelectSubscriptionViewModel";

      static String bikeTypeChooseSubscriptionViewModel = "renvarel.choose_subscription.ChooseSubscriptionViewModel";

      static String swapDefectsViewModel = "planning.swapdefects.SwapDefectsViewModel";

      static String norsaLiaTakePhotoViewModel = "com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoViewModel";
    }
  }

  /**
   * Collects the Service for one service component; build() fails until service() has been called.
   */
  private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    private final AppComponentImpl appComponentImpl;

    private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppServiceComponent build() {
      // Throws IllegalStateException when no service was set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      // Rejects null with NullPointerException and returns this for chaining.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Collects the two values a view model component needs; both are required.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public AppViewModelComponent build() {
      // Both checks run before construction; a missing SavedStateHandle is reported before a
      // missing lifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() makes a separate component, so two view model scopes never share a
      // savedStateHandle field.
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      // Rejects null with NullPointerException; a second call replaces the handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Rejects null with NullPointerException; a second call replaces the lifecycle.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }
  }

  /**
   * Collects the Activity for one activity component and binds it to the retained component that
   * created this builder.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      // Rejects null with NullPointerException and returns this for chaining.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // New OpeningHoursModule and StartModule objects are made on each build, so module objects
      // are never shared between activity components.
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, new OpeningHoursModule(), new StartModule(), activity);
    }
  }

  /**
   * Collects the SavedStateHandleHolder for one retained component.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppActivityRetainedComponent build() {
      // Throws IllegalStateException when no holder was set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null with NullPointerException and returns this for chaining.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }
}
