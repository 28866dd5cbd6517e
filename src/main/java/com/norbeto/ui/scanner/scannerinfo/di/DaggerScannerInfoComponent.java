/*
 * Assembles what a ScannerInfoActivity needs from an AnalyticsModule and a parent
 * ApplicationComponent. The Builder collects both, with a default for the module, and build passes
 * them to the private constructor. Each inject call builds a new ScannerInfoTracker around a new
 * call to the module's analytics provides method and writes it into the activity, so nothing is
 * cached between injections.
 */
package com.norbeto.ui.scanner.scannerinfo.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.scanner.scannerinfo.ScannerInfoActivity;
import com.norbeto.ui.scanner.scannerinfo.ScannerInfoActivity_MembersInjector;
import com.norbeto.ui.scanner.scannerinfo.ScannerInfoTracker;

import dagger.internal.Preconditions;

public final class DaggerScannerInfoComponent implements ScannerInfoComponent {
  private final AnalyticsModule analyticsModule;

  private final ApplicationComponent applicationComponent;

  private final DaggerScannerInfoComponent scannerInfoComponent = this;

  private DaggerScannerInfoComponent(AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the parent component for the Application and throws a NullPointerException if it returns
   * null, then passes it with the module to the provides method.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  /**
   * Calls the constructor directly instead of going through a factory, so each injection gets its
   * own tracker.
   */
  private ScannerInfoTracker scannerInfoTracker() {
    return new ScannerInfoTracker(analyticsTracker());
  }

  @Override
  public void inject(ScannerInfoActivity activity) {
    injectScannerInfoActivity(activity);
  }

  private ScannerInfoActivity injectScannerInfoActivity(ScannerInfoActivity instance) {
    ScannerInfoActivity_MembersInjector.injectScannerInfoTracker(instance, scannerInfoTracker());
    return instance;
  }

  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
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
     * AnalyticsModule is optional and gets a new default instance when unset. A missing
     * ApplicationComponent makes checkBuilderRequirement throw an IllegalStateException.
     */
    public ScannerInfoComponent build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerScannerInfoComponent(analyticsModule, applicationComponent);
    }
  }
}
