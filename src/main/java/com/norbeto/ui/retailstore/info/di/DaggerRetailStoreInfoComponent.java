/*
 * Builds and holds the object graph used to inject RetailStoreInfoFragment. The Builder collects a
 * RetailStoreInfoModule, an optional AnalyticsModule and an ApplicationComponent, then the
 * constructor wires the providers once through initialize. The use case, error handler and
 * presenter are memoized per component instance. The repository comes from the application
 * component when first needed. Each inject call sets the shared presenter and a newly built
 * tracker on the fragment.
 */
package com.norbeto.ui.retailstore.info.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.repositories.StoreLocationsCacheRepository;
import com.norbeto.data.usecases.GetSwapStore;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.retailstore.info.RetailStoreInfoFragment;
import com.norbeto.ui.retailstore.info.RetailStoreInfoFragment_MembersInjector;
import com.norbeto.ui.retailstore.info.RetailStoreInfoTracker;
import com.norbeto.ui.retailstore.info.SwapStoreInfoPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRetailStoreInfoComponent implements RetailStoreInfoComponent {
  private final AnalyticsModule analyticsModule;

  private final ApplicationComponent applicationComponent;

  private final DaggerRetailStoreInfoComponent retailStoreInfoComponent = this;

  /**
   * This field and the next three are null until initialize runs from the constructor.
   */
  private Provider<StoreLocationsCacheRepository> storeLocationsCacheRepositoryProvider;

  private Provider<GetSwapStore> providesGetSwapStoreProvider;

  private Provider<MvpErrorHandler> providesMvpErrorHandlerProvider;

  private Provider<SwapStoreInfoPresenter> provideSwapStoreInfoPresenterProvider;

  private DaggerRetailStoreInfoComponent(RetailStoreInfoModule retailStoreInfoModuleParam,
      AnalyticsModule analyticsModuleParam, ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    // Must run inside the constructor, because inject reads provideSwapStoreInfoPresenterProvider
    // and would fail on null without it.
    initialize(retailStoreInfoModuleParam, analyticsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AnalyticsTracker on every call through the module's provides method, passing the
   * application from the application component. checkNotNullFromComponent throws if that
   * application is null.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  private RetailStoreInfoTracker retailStoreInfoTracker() {
    // Not cached, so every injected fragment gets its own tracker and analytics tracker.
    return new RetailStoreInfoTracker(analyticsTracker());
  }

  /**
   * Order matters here: each provider must be assigned before it is handed to a later factory.
   * Otherwise the later factory would capture null.
   */
  private void initialize(final RetailStoreInfoModule retailStoreInfoModuleParam,
      final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Each get() reaches into the application component. Because the use case provider below is
    // memoized, this normally runs at most once per component.
    this.storeLocationsCacheRepositoryProvider = new StoreLocationsCacheRepositoryProvider(applicationComponentParam);
    // DoubleCheck.provider builds the value on the first get() and returns that same object on
    // every later call, locking so concurrent first calls still create only one.
    this.providesGetSwapStoreProvider = DoubleCheck.provider(RetailStoreInfoModule_ProvidesGetSwapStoreFactory.create(retailStoreInfoModuleParam, storeLocationsCacheRepositoryProvider));
    this.providesMvpErrorHandlerProvider = DoubleCheck.provider(RetailStoreInfoModule_ProvidesMvpErrorHandlerFactory.create(retailStoreInfoModuleParam));
    // The presenter therefore receives the single shared use case and error handler of this
    // component.
    this.provideSwapStoreInfoPresenterProvider = DoubleCheck.provider(RetailStoreInfoModule_ProvideSwapStoreInfoPresenterFactory.create(retailStoreInfoModuleParam, providesGetSwapStoreProvider, providesMvpErrorHandlerProvider));
  }

  @Override
  public void inject(RetailStoreInfoFragment fragment) {
    injectRetailStoreInfoFragment(fragment);
  }

  private RetailStoreInfoFragment injectRetailStoreInfoFragment(RetailStoreInfoFragment instance) {
    // Injecting two fragments with one component gives both the same presenter but separate
    // trackers.
    RetailStoreInfoFragment_MembersInjector.injectPresenter(instance, provideSwapStoreInfoPresenterProvider.get());
    RetailStoreInfoFragment_MembersInjector.injectRetailStoreInfoTracker(instance, retailStoreInfoTracker());
    return instance;
  }

  /**
   * Collects the inputs for the component. Setters reject null with an exception at once, so a
   * missing value surfaces at build().
   */
  public static final class Builder {
    private RetailStoreInfoModule retailStoreInfoModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder retailStoreInfoModule(RetailStoreInfoModule retailStoreInfoModule) {
      this.retailStoreInfoModule = Preconditions.checkNotNull(retailStoreInfoModule);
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

    public RetailStoreInfoComponent build() {
      // Throws IllegalStateException when the module was never set. The application component is
      // checked the same way below.
      Preconditions.checkBuilderRequirement(retailStoreInfoModule, RetailStoreInfoModule.class);
      // The analytics module is the one optional input: when it is left unset, a default instance
      // is created.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRetailStoreInfoComponent(retailStoreInfoModule, analyticsModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's repository accessor into a Provider for the factory chain.
   */
  private static final class StoreLocationsCacheRepositoryProvider implements Provider<StoreLocationsCacheRepository> {
    private final ApplicationComponent applicationComponent;

    StoreLocationsCacheRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public StoreLocationsCacheRepository get() {
      // A null repository from the application component fails here with an exception instead of
      // being passed into GetSwapStore.
      return Preconditions.checkNotNullFromComponent(applicationComponent.storeLocationsCacheRepository());
    }
  }
}
