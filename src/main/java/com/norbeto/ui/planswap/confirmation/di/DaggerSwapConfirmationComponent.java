/*
 * Dagger component that wires a SwapConfirmationActivity: the Builder collects an optional
 * AnalyticsModule and a required ApplicationComponent, build() creates the component, and inject()
 * sets the activity's tracker. The tracker chain runs from the application object held by
 * ApplicationComponent through AnalyticsModule to an AnalyticsTracker, then into a new
 * SwapConfirmationTracker. Nothing is cached, so every inject() call builds fresh objects.
 */
package com.norbeto.ui.planswap.confirmation.di;

import com.norbeto.analytics.AnalyticsModule;
import com.norbeto.analytics.AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory;
import com.norbeto.analytics.AnalyticsTracker;
import com.norbeto.di.application.ApplicationComponent;
import com.norbeto.ui.planswap.confirmation.SwapConfirmationActivity;
import com.norbeto.ui.planswap.confirmation.SwapConfirmationActivity_MembersInjector;
import com.norbeto.ui.planswap.confirmation.SwapConfirmationTracker;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSwapConfirmationComponent implements SwapConfirmationComponent {
  private final AnalyticsModule analyticsModule;

  private final ApplicationComponent applicationComponent;

  private final DaggerSwapConfirmationComponent swapConfirmationComponent = this;

  private DaggerSwapConfirmationComponent(AnalyticsModule analyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnalyticsTracker analyticsTracker() {
    // The ApplicationComponent must return a non-null application, or checkNotNullFromComponent
    // throws NullPointerException before the module is called.
    return AnalyticsModule_ProvidesAnalyticsTracker$app_prodReleaseFactory.providesAnalyticsTracker$app_prodRelease(analyticsModule, Preconditions.checkNotNullFromComponent(applicationComponent.application()));
  }

  private SwapConfirmationTracker swapConfirmationTracker() {
    return new SwapConfirmationTracker(analyticsTracker());
  }

  @Override
  public void inject(SwapConfirmationActivity target) {
    injectSwapConfirmationActivity(target);
  }

  private SwapConfirmationActivity injectSwapConfirmationActivity(
      SwapConfirmationActivity instance) {
    // A fresh tracker on every call; injecting the same activity twice replaces the field.
    SwapConfirmationActivity_MembersInjector.injectSwapConfirmationTracker(instance, swapConfirmationTracker());
    return instance;
  }

  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // Null is rejected at once with NullPointerException rather than silently leaving the
      // default in place.
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SwapConfirmationComponent build() {
      // AnalyticsModule is optional: without a call to analyticsModule(...), a default instance is
      // made here.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // ApplicationComponent is required; build() throws IllegalStateException if
      // applicationComponent(...) was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSwapConfirmationComponent(analyticsModule, applicationComponent);
    }
  }
}
