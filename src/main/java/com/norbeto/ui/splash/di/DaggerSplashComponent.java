/*
 * Assembles the splash screen's object graph. It takes a SplashModule and an ApplicationComponent
 * from its Builder, wraps three application-level objects in adapter providers, and chains module
 * factories into a SplashPresenter that inject() places on a SplashActivity. Each module-derived
 * provider is wrapped in DoubleCheck, so within one component instance GetUser, GetAuthState,
 * StoreSelectedSubscription and SplashPresenter are each created once and then reused. The cached
 * GetUser is shared by StoreSelectedSubscription and the presenter. The application-level adapters
 * are not cached here and ask the ApplicationComponent again on every get().
 */
package com.norbeto.ui.splash.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.repositories.SelectedSubscriptionRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.GetAuthState;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.StoreSelectedSubscription;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.splash.SplashActivity;
import com.norbeto.ui.splash.SplashActivity_MembersInjector;
import com.norbeto.ui.splash.SplashPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  private final DaggerSplashComponent splashComponent = this;

  private Provider<GetUser> providesGetUserProvider;

  private Provider<GetAuthState> providesGetAuthStateProvider;

  private Provider<SplashPresenter> providesSplashPresenterProvider;

  private Provider<AuthStorage> authstorageProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SelectedSubscriptionRepository> selectedSubscriptionRepositoryProvider;

  private Provider<StoreSelectedSubscription> providesStoreSelectedSubscriptionProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both arguments
   * are present.
   */
  private DaggerSplashComponent(SplashModule splashModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(splashModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() stores the provider reference it is given at that moment, so
   * every provider must be assigned before a later factory captures it. Moving the presenter line
   * above the assignment of providesStoreSelectedSubscriptionProvider would hand the presenter
   * factory null.
   */
  private void initialize(final SplashModule splashModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.userRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_userRepository(applicationComponentParam);
    // DoubleCheck.provider caches the first GetUser it produces, so StoreSelectedSubscription and
    // SplashPresenter both receive that same instance.
    this.providesGetUserProvider = DoubleCheck.provider(SplashModule_ProvidesGetUserFactory.create(splashModuleParam, userRepositoryProvider));
    this.authstorageProvider = new com_norbeto_di_application_ApplicationComponent_authstorage(applicationComponentParam);
    this.providesGetAuthStateProvider = DoubleCheck.provider(SplashModule_ProvidesGetAuthStateFactory.create(splashModuleParam, authstorageProvider));
    this.selectedSubscriptionRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_selectedSubscriptionRepository(applicationComponentParam);
    this.providesStoreSelectedSubscriptionProvider = DoubleCheck.provider(SplashModule_ProvidesStoreSelectedSubscriptionFactory.create(splashModuleParam, providesGetUserProvider, selectedSubscriptionRepositoryProvider));
    this.providesSplashPresenterProvider = DoubleCheck.provider(SplashModule_ProvidesSplashPresenterFactory.create(splashModuleParam, providesGetUserProvider, providesGetAuthStateProvider, providesStoreSelectedSubscriptionProvider));
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The presenter provider is cached, so calling inject twice on one component gives both
    // activities the same SplashPresenter, built with the SplashView held by the module.
    SplashActivity_MembersInjector.injectPresenter(instance, providesSplashPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when either setter was never called.
     * The setters themselves already reject null with NullPointerException.
     */
    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSplashComponent(splashModule, applicationComponent);
    }
  }

  /**
   * Adapts ApplicationComponent.userRepository() to a Provider. It holds no cache, so each get()
   * calls the component again and throws NullPointerException if the component returns null.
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
}
