/*
 * Wires the invoices screen. A builder collects the modules and the application component, the
 * constructor stores two of them and runs initialize to chain providers, and inject fills an
 * InvoicesActivity from those providers. Objects owned by the application component come through
 * small adapter providers that reject null. The use cases, the error handler and both presenters
 * are wrapped in DoubleCheck, so each is built once per component and then reused. The trackers
 * and the analytics tracker are not cached, so every injection builds new ones. Because initialize
 * runs inside the private constructor, inject can never see unset providers.
 */
package com.norbeto.ui.account.invoice.di;

import android.app.Application;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.InvoiceRepository;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetInvoicePdf;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.LogoutUser;
import com.norbeto.data.usecases.StoreAuthState;
import com.norbeto.data.usecases.StoreAuthToken;
import com.norbeto.data.usecases.UserIsLoggedIn;
import com.norbeto.data.usecases.invoice.GetInvoices;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.account.invoice.InvoicesActivity;
import com.norbeto.ui.account.invoice.InvoicesActivity_MembersInjector;
import com.norbeto.ui.account.invoice.InvoicesPresenter;
import com.norbeto.ui.account.invoice.InvoicesTracker;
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

@SuppressWarnings("unchecked")
public final class DaggerInvoicesComponent implements InvoicesComponent {
  private final DaggerInvoicesComponent invoicesComponent = this;

  /**
   * Provider fields are assigned once in initialize and never reassigned; each factory captures
   * the provider fields already set at the moment it is created.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<GetUser> providesGetUser$app_prodReleaseProvider;

  private Provider<UserIsLoggedIn> provideUserIsLoggedIn$app_prodReleaseProvider;

  private Provider<GetAuthState> providesGetAuthState$app_prodReleaseProvider;

  private Provider<StoreAuthToken> providesStoreAuthToken$app_prodReleaseProvider;

  private Provider<StoreAuthState> providesStoreAuthState$app_prodReleaseProvider;

  private Provider<LogoutUser> providesLogoutUser$app_prodReleaseProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<GetSelectedSubscription> providesGetSelectedSubscription$app_prodReleaseProvider;

  private Provider<BaseMenuPresenter> providesBaseMenuPresenter$app_prodReleaseProvider;

  private Provider<InvoiceRepository> invoiceRepositoryProvider;

  private Provider<GetInvoices> provideGetInvoices$app_prodReleaseProvider;

  private Provider<GetInvoicePdf> provideGetPdfByUrl$app_prodReleaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<InvoicesPresenter> providesInvoicesPresenterProvider;

  /**
   * Kept so analyticsTracker() can ask for the Application each time a tracker is built, outside
   * the provider chain.
   */
  private final ApplicationComponent applicationComponent;

  private final AnalyticsModule analyticsModule;

  private DaggerInvoicesComponent(InvoicesModule invoicesModuleParam,
      BaseMenuModule baseMenuModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Both fields are set before initialize runs, though initialize itself works only from its
    // parameters.
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(invoicesModuleParam, baseMenuModuleParam, analyticsModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new BaseMenuTracker on every call, each holding its own freshly provided
   * AnalyticsTracker.
   */
  private BaseMenuTracker baseMenuTracker() {
    return new BaseMenuTracker(analyticsTracker());
  }

  private AnalyticsTracker analyticsTracker(
      ) {
    // The Application is null-checked here, so a missing application fails when a tracker is built
    // during injection, not when the component is constructed.
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  private InvoicesTracker invoicesTracker() {
    return new InvoicesTracker(analyticsTracker());
  }

  /**
   * Steps follow dependency order: userRepositoryProvider is set before the GetUser and LogoutUser
   * factories receive it, and GetAuthState is set before UserIsLoggedIn wraps it. Moving a line
   * above a provider it reads would hand null to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final InvoicesModule invoicesModuleParam,
      final BaseMenuModule baseMenuModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Adapter providers ask the application component on each get(). Each DoubleCheck wrapper that
    // consumes them asks only on its first get().
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    this.providesGetUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider));
    this.authstorageProvider = new AuthStorageProvider(applicationComponentParam);
    this.providesGetAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.provideUserIsLoggedIn$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvideUserIsLoggedIn$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetAuthState$app_prodReleaseProvider));
    this.providesStoreAuthToken$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthToken$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesStoreAuthState$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesStoreAuthState$app_prodReleaseFactory.create(baseMenuModuleParam, authstorageProvider));
    this.providesLogoutUser$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesLogoutUser$app_prodReleaseFactory.create(baseMenuModuleParam, userRepositoryProvider, providesStoreAuthToken$app_prodReleaseProvider, providesStoreAuthState$app_prodReleaseProvider));
    this.selectedSubscriptionRepositoryProvider = new SelectedSubscriptionRepositoryProvider(applicationComponentParam);
    this.providesGetSelectedSubscription$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesGetSelectedSubscription$app_prodReleaseFactory.create(baseMenuModuleParam, selectedSubscriptionRepositoryProvider));
    // The base menu presenter depends on four cached use cases, so its first get() triggers
    // building any of them not yet built.
    this.providesBaseMenuPresenter$app_prodReleaseProvider = DoubleCheck.provider(BaseMenuModule_ProvidesBaseMenuPresenter$app_prodReleaseFactory.create(baseMenuModuleParam, providesGetUser$app_prodReleaseProvider, provideUserIsLoggedIn$app_prodReleaseProvider, providesLogoutUser$app_prodReleaseProvider, providesGetSelectedSubscription$app_prodReleaseProvider));
    this.invoiceRepositoryProvider = new InvoiceRepositoryProvider(applicationComponentParam);
    // invoiceRepositoryProvider feeds both GetInvoices and GetInvoicePdf, so the repository is
    // requested once for each of them.
    this.provideGetInvoices$app_prodReleaseProvider = DoubleCheck.provider(InvoicesModule_ProvideGetInvoices$app_prodReleaseFactory.create(invoicesModuleParam, invoiceRepositoryProvider));
    this.applicationProvider = new ApplicationProvider(applicationComponentParam);
    // applicationProvider is set just before its only consumer in the provider chain.
    this.provideGetPdfByUrl$app_prodReleaseProvider = DoubleCheck.provider(InvoicesModule_ProvideGetPdfByUrl$app_prodReleaseFactory.create(invoicesModuleParam, applicationProvider, invoiceRepositoryProvider));
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(InvoicesModule_ProvideErrorHandler$app_prodReleaseFactory.create(invoicesModuleParam));
    // The presenter factory receives three cached providers. Since the presenter is cached too,
    // repeated inject calls on one component give every activity the same InvoicesPresenter.
    this.providesInvoicesPresenterProvider = DoubleCheck.provider(InvoicesModule_ProvidesInvoicesPresenterFactory.create(invoicesModuleParam, provideGetInvoices$app_prodReleaseProvider, provideGetPdfByUrl$app_prodReleaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(InvoicesActivity invoicesActivity) {
    injectInvoicesActivity(invoicesActivity);
  }

  private InvoicesActivity injectInvoicesActivity(InvoicesActivity instance) {
    // Same order as the members injector: base menu members first, then the invoices ones.
    // Presenters come from cached providers and are shared across activities injected by this
    // component, while both trackers are new per call.
    BaseMenuActivity_MembersInjector.injectBaseMenuPresenter(instance, providesBaseMenuPresenter$app_prodReleaseProvider.get());
    BaseMenuActivity_MembersInjector.injectBaseMenuTracker(instance, baseMenuTracker());
    InvoicesActivity_MembersInjector.injectPresenter(instance, providesInvoicesPresenterProvider.get());
    InvoicesActivity_MembersInjector.injectInvoicesTracker(instance, invoicesTracker());
    return instance;
  }

  /**
   * Setters reject null at once and overwrite earlier values; build checks what is still unset.
   */
  public static final class Builder {
    private InvoicesModule invoicesModule;

    private BaseMenuModule baseMenuModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder invoicesModule(InvoicesModule invoicesModule) {
      this.invoicesModule = Preconditions.checkNotNull(invoicesModule);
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

    public InvoicesComponent build() {
      Preconditions.checkBuilderRequirement(invoicesModule, InvoicesModule.class);
      Preconditions.checkBuilderRequirement(baseMenuModule, BaseMenuModule.class);
      // Only analyticsModule gets a default. A missing invoicesModule, baseMenuModule or
      // applicationComponent makes build throw. For example,
      // builder().invoicesModule(m).baseMenuModule(b).build() creates a default AnalyticsModule
      // and then fails on the applicationComponent check.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerInvoicesComponent(invoicesModule, baseMenuModule, analyticsModule, applicationComponent);
    }
  }

  /**
   * Adapts one accessor of the application component into a Provider: each get() calls the
   * accessor again and throws if it returns null. The four classes below follow the same pattern
   * for other accessors.
   */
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

  /**
   * Shared by the GetUser and LogoutUser factories, so each of their cached wrappers fetches the
   * repository separately.
   */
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

  /**
   * Shared by the GetInvoices and GetInvoicePdf factories.
   */
  private static final class InvoiceRepositoryProvider implements Provider<InvoiceRepository> {
    private final ApplicationComponent applicationComponent;

    InvoiceRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public InvoiceRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.invoiceRepository());
    }
  }
}
