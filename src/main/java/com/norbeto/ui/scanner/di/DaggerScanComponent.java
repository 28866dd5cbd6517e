/*
 * Wires the scan screen's objects for Dagger. The Builder collects a ScanModule, an
 * ApplicationComponent and an optional AnalyticsModule, then the constructor runs initialize to
 * chain providers in order: the asset repository from the application component, the GetAsset use
 * case, the error handler and the ScanPresenter. The last three are memoized by DoubleCheck.
 * inject gives a ScanActivity that cached presenter together with a ScanTracker built anew on each
 * call from the analytics module and the application.
 */
package com.norbeto.ui.scanner.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.repositories.AssetRepository;
import com.norbeto.data.usecases.GetAsset;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.scanner.ScanActivity;
import com.norbeto.ui.scanner.ScanActivity_MembersInjector;
import com.norbeto.ui.scanner.ScanPresenter;
import com.norbeto.ui.scanner.ScanTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScanComponent implements ScanComponent {
  private final DaggerScanComponent scanComponent = this;

  private Provider<GetAsset> provideGetAssetUseCaseProvider;

  private Provider<MvpErrorHandler> provideErrorHandler$app_prodReleaseProvider;

  private Provider<ScanPresenter> provideScanPresenterProvider;

  private Provider<AssetRepository> assetRepositoryProvider;

  /**
   * Kept as fields because analyticsTracker() reads them on every injection, instead of through a
   * provider set up in initialize.
   */
  private final AnalyticsModule analyticsModule;

  private final ApplicationComponent applicationComponent;

  private DaggerScanComponent(ScanModule scanModuleParam,
      AnalyticsModule analyticsModuleParam, ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(scanModuleParam, analyticsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AnalyticsTracker on every call. checkNotNullFromComponent throws if the
   * application component returns a null application.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  private ScanTracker scanTracker() {
    return new ScanTracker(analyticsTracker());
  }

  /**
   * Order matters because each create call captures the provider field as it is at that moment.
   * assetRepositoryProvider must be set before the use-case provider, and both dependencies must
   * be set before the presenter provider. A reversed order would hand null providers to the
   * factories and fail on the first get().
   */
  private void initialize(final ScanModule scanModuleParam,
      final AnalyticsModule analyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.assetRepositoryProvider = new com_norbeto_di_application_ApplicationComponent_assetRepository(applicationComponentParam);
    // DoubleCheck keeps the first value, so the repository is fetched from the application
    // component only once, when the use case is first built. Every later caller within this
    // component gets that same GetAsset.
    this.provideGetAssetUseCaseProvider = DoubleCheck.provider(ScanModule_ProvideGetAssetUseCaseFactory.create(scanModuleParam, assetRepositoryProvider));
    this.provideErrorHandler$app_prodReleaseProvider = DoubleCheck.provider(ScanModule_ProvideErrorHandler$app_prodReleaseFactory.create(scanModuleParam));
    this.provideScanPresenterProvider = DoubleCheck.provider(ScanModule_ProvideScanPresenterFactory.create(scanModuleParam, provideGetAssetUseCaseProvider, provideErrorHandler$app_prodReleaseProvider));
  }

  @Override
  public void inject(ScanActivity scanActivity) {
    injectScanActivity(scanActivity);
  }

  private ScanActivity injectScanActivity(ScanActivity instance) {
    ScanActivity_MembersInjector.injectPresenter(instance, provideScanPresenterProvider.get());
    // scanTracker() is not memoized, so each injected activity gets its own ScanTracker and
    // AnalyticsTracker, while the presenter above is shared within this component.
    ScanActivity_MembersInjector.injectScanTracker(instance, scanTracker());
    return instance;
  }

  public static final class Builder {
    private ScanModule scanModule;

    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder scanModule(ScanModule scanModule) {
      this.scanModule = Preconditions.checkNotNull(scanModule);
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
     * scanModule and applicationComponent are required, and checkBuilderRequirement throws an
     * IllegalStateException when either was never set. A missing analyticsModule falls back to a
     * default-constructed one.
     */
    public ScanComponent build() {
      Preconditions.checkBuilderRequirement(scanModule, ScanModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerScanComponent(scanModule, analyticsModule, applicationComponent);
    }
  }

  private static final class com_norbeto_di_application_ApplicationComponent_assetRepository implements Provider<AssetRepository> {
    private final ApplicationComponent applicationComponent;

    com_norbeto_di_application_ApplicationComponent_assetRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AssetRepository get() {
      // Asks the application component on every get(), and a null repository throws here instead
      // of surfacing later inside the use case.
      return Preconditions.checkNotNullFromComponent(applicationComponent.assetRepository());
    }
  }
}
