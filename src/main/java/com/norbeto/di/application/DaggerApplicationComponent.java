/*
 * Wires the application's singleton object graph: the builder collects four modules, the
 * constructor hands them to initialize, and initialize chains providers from shared preferences
 * through an authenticating HTTP client, two Retrofit instances and their API interfaces into the
 * repositories. Every provider field except the authenticator's is wrapped so its object is built
 * on first request and reused afterwards. The interface getters only read these providers, so
 * nothing is constructed until something asks for it. App injection is separate and gets its crash
 * reporter straight from the analytics module.
 */
package com.norbeto.di.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvideCrashReporterFactory;
import com.norbeto.app.App;
import com.norbeto.app.App_MembersInjector;
import com.norbeto.data.api.AuthApi;
import com.norbeto.data.api.FrontendApi;
import com.norbeto.data.api.network.NetworkModule;
import com.norbeto.data.api.network.NetworkModule_ProvideAuthApiFactory;
import com.norbeto.data.api.network.NetworkModule_ProvideAuthenticatorFactory;
import com.norbeto.data.api.network.NetworkModule_ProvideFrontendApiFactory;
import com.norbeto.data.api.network.NetworkModule_ProvideFrontendRetrofitFactory;
import com.norbeto.data.api.network.NetworkModule_ProvideIdentityRetrofitFactory;
import com.norbeto.data.api.network.NetworkModule_ProvideOkHttpClientFactory;
import com.norbeto.data.api.network.NetworkModule_ProvidesAuthBaseUrlFactory;
import com.norbeto.data.api.network.NetworkModule_ProvidesAuthStorageFactory;
import com.norbeto.data.api.network.NetworkModule_ProvidesFrontendBaseUrlFactory;
import com.norbeto.data.api.network.NetworkModule_ProvidesMoshiFactory;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.repositories.AuthRepository;
import com.norbeto.data.repositories.InvoiceRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.SharedPreferenceRepository_Factory;
import com.norbeto.data.repositories.StoreAppointmentRepository;
import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.SubscriptionRepository;
import com.norbeto.data.repositories.SubscriptionRepository_Factory;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.VoucherRepository;
import com.norbeto.di.data.DataModule;
import com.norbeto.di.data.DataModule_ProvideAssetRepositoryFactory;
import com.norbeto.di.data.DataModule_ProvideSelectedSubscriptionRepository$app_prodReleaseFactory;
import com.norbeto.di.data.DataModule_ProvideStoreAppointmentRepository$app_prodReleaseFactory;
import com.norbeto.di.data.DataModule_ProvidesAppointmentRepo$app_prodReleaseFactory;
import com.norbeto.di.data.DataModule_ProvidesAuthRepo$app_prodReleaseFactory;
import com.norbeto.di.data.DataModule_ProvidesInvoiceRepository$app_prodReleaseFactory;
import com.norbeto.di.data.DataModule_ProvidesStoreLocationsCacheRepository$app_prodReleaseFactory;
import com.norbeto.di.data.DataModule_ProvidesStoreRepository$app_prodReleaseFactory;
import com.norbeto.di.data.DataModule_ProvidesUserRepo$app_prodReleaseFactory;
import com.norbeto.di.data.DataModule_ProvidesVoucherRepo$app_prodReleaseFactory;

import app.config.RequestResult;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Provider fields are assigned once, in initialize, and never reassigned; each getter below
   * reads exactly one of them.
   */
  private Provider<Application> provideAppProvider;

  private Provider<SharedPreferences> provideSharepdPrefsProvider;

  private Provider<AuthApi> provideAuthApiProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideIdentityRetrofitProvider;

  private Provider<AuthStorage> providesAuthStorageProvider;

  private Provider<FrontendApi> provideFrontendApiProvider;

  private Provider<Retrofit> provideFrontendRetrofitProvider;

  private Provider<AppointmentRepository> providesAppointmentRepo$app_prodReleaseProvider;

  private Provider<UserRepository> providesUserRepo$app_prodReleaseProvider;

  /**
   * The only uncached provider field: every get builds a new Authenticator, but its single
   * consumer, the OkHttpClient provider, is cached and so asks for one only once.
   */
  private Provider<Authenticator> provideAuthenticatorProvider;

  /**
   * Holds the Gson instance shared by both Retrofit builders.
   */
  private Provider<Gson> providesMoshiProvider;

  /**
   * Base URL for the frontend Retrofit; the auth URL below feeds the identity Retrofit, so the two
   * APIs share client and converter but not base URL.
   */
  private Provider<String> providesFrontendBaseUrlProvider;

  private Provider<String> providesAuthBaseUrlProvider;

  private Provider<AuthRepository> providesAuthRepo$app_prodReleaseProvider;

  private Provider<StoreRepository> providesStoreRepository$app_prodReleaseProvider;

  private Provider<VoucherRepository> providesVoucherRepo$app_prodReleaseProvider;

  private Provider<InvoiceRepository> providesInvoiceRepository$app_prodReleaseProvider;

  private Provider<StoreLocationsCacheRepository> providesStoreLocationsCacheRepository$app_prodReleaseProvider;

  private Provider<StoreAppointmentRepository> provideStoreAppointmentRepository$app_prodReleaseProvider;

  private Provider<AssetRepository> provideAssetRepositoryProvider;

  private Provider<SelectedSubscriptionRepository> provideSelectedSubscriptionRepository$app_prodReleaseProvider;

  private Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Kept as a field because App injection calls the analytics provide method directly rather than
   * through a provider.
   */
  private final AnalyticsModule analyticsModule;

  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Private, so instances come only from Builder.build, which ensures all four modules are
   * non-null; the analytics module is stored before initialize runs.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam,
      DataModule dataModuleParam,
      AnalyticsModule analyticsModuleParam) {
    this.analyticsModule = analyticsModuleParam;
    initialize(applicationModuleParam, networkModuleParam, dataModuleParam, analyticsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory create call captures the current value of the provider
   * fields passed to it, so a dependency's field must be assigned first or the null captured at
   * that moment would be used later. For example, the OkHttpClient provider takes the
   * authenticator and preferences providers, both set just above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam,
      final DataModule dataModuleParam,
      final AnalyticsModule analyticsModuleParam) {
    // Application and preferences come first because the authenticator, client, auth storage and
    // preference repository all depend on them.
    this.provideAppProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppFactory.create(applicationModuleParam));
    this.provideSharepdPrefsProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSharepdPrefsFactory.create(applicationModuleParam));
    this.provideAuthenticatorProvider =
        NetworkModule_ProvideAuthenticatorFactory.create(networkModuleParam, provideAppProvider, provideSharepdPrefsProvider);
    // This one cached client is shared by the frontend and identity Retrofit instances.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideAuthenticatorProvider, provideSharepdPrefsProvider));
    this.providesMoshiProvider = DoubleCheck.provider(NetworkModule_ProvidesMoshiFactory.create(networkModuleParam));
    this.providesFrontendBaseUrlProvider =
        DoubleCheck.provider(NetworkModule_ProvidesFrontendBaseUrlFactory.create(networkModuleParam));
    this.provideFrontendRetrofitProvider =
        DoubleCheck.provider(NetworkModule_ProvideFrontendRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, providesMoshiProvider, providesFrontendBaseUrlProvider));
    this.provideFrontendApiProvider =
        DoubleCheck.provider(NetworkModule_ProvideFrontendApiFactory.create(networkModuleParam, provideFrontendRetrofitProvider));
    this.providesAuthStorageProvider =
        DoubleCheck.provider(NetworkModule_ProvidesAuthStorageFactory.create(networkModuleParam, provideSharepdPrefsProvider));
    this.sharedPreferenceRepositoryProvider =
        DoubleCheck.provider(SharedPreferenceRepository_Factory.create(provideSharepdPrefsProvider));
    // Built from the frontend API, the preference repository and two fixed objects, a
    // NetworkCallExecutor created right here and the IO dispatcher, each wrapped so every get
    // returns that same object. It precedes the appointment, store and selected-subscription
    // repositories, which take it.
    this.subscriptionRepositoryProvider =
        DoubleCheck.provider(SubscriptionRepository_Factory.create(provideFrontendApiProvider, InstanceFactory.create(new RequestResult.NetworkCallExecutor()), sharedPreferenceRepositoryProvider, InstanceFactory.create(Dispatchers.getIO())));
    this.providesAppointmentRepo$app_prodReleaseProvider =
        DoubleCheck.provider(DataModule_ProvidesAppointmentRepo$app_prodReleaseFactory.create(dataModuleParam, provideFrontendApiProvider, subscriptionRepositoryProvider));
    this.providesUserRepo$app_prodReleaseProvider =
        DoubleCheck.provider(DataModule_ProvidesUserRepo$app_prodReleaseFactory.create(dataModuleParam, provideFrontendApiProvider));
    // Identity chain: auth base URL, then an identity Retrofit reusing the shared client and Gson,
    // then the AuthApi that the auth repository wraps.
    this.providesAuthBaseUrlProvider =
        DoubleCheck.provider(NetworkModule_ProvidesAuthBaseUrlFactory.create(networkModuleParam));
    this.provideIdentityRetrofitProvider =
        DoubleCheck.provider(NetworkModule_ProvideIdentityRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, providesMoshiProvider, providesAuthBaseUrlProvider));
    this.provideAuthApiProvider =
        DoubleCheck.provider(NetworkModule_ProvideAuthApiFactory.create(networkModuleParam, provideIdentityRetrofitProvider));
    this.providesAuthRepo$app_prodReleaseProvider =
        DoubleCheck.provider(DataModule_ProvidesAuthRepo$app_prodReleaseFactory.create(dataModuleParam, provideAuthApiProvider));
    this.providesVoucherRepo$app_prodReleaseProvider =
        DoubleCheck.provider(DataModule_ProvidesVoucherRepo$app_prodReleaseFactory.create(dataModuleParam, provideFrontendApiProvider));
    this.providesInvoiceRepository$app_prodReleaseProvider =
        DoubleCheck.provider(DataModule_ProvidesInvoiceRepository$app_prodReleaseFactory.create(dataModuleParam, provideFrontendApiProvider));
    // Needs only the data module, no other providers.
    this.providesStoreLocationsCacheRepository$app_prodReleaseProvider =
        DoubleCheck.provider(DataModule_ProvidesStoreLocationsCacheRepository$app_prodReleaseFactory.create(dataModuleParam));
    // Takes the cache above, so it comes after it.
    this.providesStoreRepository$app_prodReleaseProvider =
        DoubleCheck.provider(DataModule_ProvidesStoreRepository$app_prodReleaseFactory.create(dataModuleParam, provideFrontendApiProvider, providesStoreLocationsCacheRepository$app_prodReleaseProvider, subscriptionRepositoryProvider));
    this.provideStoreAppointmentRepository$app_prodReleaseProvider =
        DoubleCheck.provider(DataModule_ProvideStoreAppointmentRepository$app_prodReleaseFactory.create(dataModuleParam, provideFrontendApiProvider));
    this.provideAssetRepositoryProvider =
        DoubleCheck.provider(DataModule_ProvideAssetRepositoryFactory.create(dataModuleParam, provideFrontendApiProvider));
    this.provideSelectedSubscriptionRepository$app_prodReleaseProvider =
        DoubleCheck.provider(DataModule_ProvideSelectedSubscriptionRepository$app_prodReleaseFactory.create(dataModuleParam, provideFrontendApiProvider, subscriptionRepositoryProvider));
  }

  /**
   * Each getter returns the cached instance; the first call builds the chain beneath it, so a
   * first api() call builds the application, preferences, authenticator, client, Gson, base URL
   * and frontend Retrofit before the FrontendApi itself.
   */
  @Override
  public FrontendApi api() {
    return provideFrontendApiProvider.get();
  }

  @Override
  public Application application() {
    return provideAppProvider.get();
  }

  @Override
  public AuthStorage authstorage() {
    return providesAuthStorageProvider.get();
  }

  @Override
  public AppointmentRepository appointmentrepository() {
    return providesAppointmentRepo$app_prodReleaseProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return providesUserRepo$app_prodReleaseProvider.get();
  }

  @Override
  public AuthRepository authRepository() {
    return providesAuthRepo$app_prodReleaseProvider.get();
  }

  @Override
  public StoreRepository storeRepository() {
    return providesStoreRepository$app_prodReleaseProvider.get();
  }

  @Override
  public VoucherRepository voucherRepository() {
    return providesVoucherRepo$app_prodReleaseProvider.get();
  }

  @Override
  public InvoiceRepository invoiceRepository() {
    return providesInvoiceRepository$app_prodReleaseProvider.get();
  }

  /**
   * Same preferences instance the auth storage, client and preference repository were built with.
   */
  @Override
  public SharedPreferences sharedPreferences() {
    return provideSharepdPrefsProvider.get();
  }

  @Override
  public StoreLocationsCacheRepository storeLocationsCacheRepository() {
    return providesStoreLocationsCacheRepository$app_prodReleaseProvider.get();
  }

  @Override
  public StoreAppointmentRepository storeAppointmentRepository() {
    return provideStoreAppointmentRepository$app_prodReleaseProvider.get();
  }

  @Override
  public AssetRepository assetRepository() {
    return provideAssetRepositoryProvider.get();
  }

  @Override
  public SelectedSubscriptionRepository selectedSubscriptionRepository() {
    return provideSelectedSubscriptionRepository$app_prodReleaseProvider.get();
  }

  @Override
  public SharedPreferenceRepository sharedPreferenceRepository() {
    return sharedPreferenceRepositoryProvider.get();
  }

  /**
   * Same instance that was handed to the appointment, store and selected-subscription
   * repositories.
   */
  @Override
  public SubscriptionRepository subscriptionRepository() {
    return subscriptionRepositoryProvider.get();
  }

  /**
   * Sets only App's crash reporter field.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  private App injectApp(App instance) {
    // Not cached here: each inject call asks the analytics module's provide method again for the
    // crash reporter.
    App_MembersInjector.injectCrashReporter(instance, AnalyticsModule_ProvideCrashReporterFactory.provideCrashReporter(analyticsModule));
    return instance;
  }

  /**
   * Collects the modules before building; setters reject null, and calling a setter twice keeps
   * the last module given.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private DataModule dataModule;

    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * ApplicationModule has no default and must be set, otherwise checkBuilderRequirement throws;
     * the network, data and analytics modules fall back to new default instances.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new DaggerApplicationComponent(applicationModule, networkModule, dataModule, analyticsModule);
    }
  }
}
