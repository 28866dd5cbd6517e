/*
 * Supplies StoreDetailPresenter through OpeningHoursModule.providePresenter, which needs four
 * inputs, each held behind its own Provider. get() draws all four and passes them to the static
 * providePresenter, which calls the module and throws a NullPointerException if it returns null;
 * create() mirrors the constructor, with the same five arguments in the same order.
 */
package openinghoursmodule;

import android.content.Context;
import app.store.StoreDetailPresenter;
import com.norbeto.data.usecases.GetSwapStore;
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import store.analytics.StoreAnalytics;

public final class OpeningHoursModule_ProvidePresenterFactory implements Factory<StoreDetailPresenter> {
  private final OpeningHoursModule module;

  private final Provider<OpeningHoursActivity> activityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetSwapStore> getSwapStoreProvider;

  private final Provider<StoreAnalytics> storeAnalyticsProvider;

  public OpeningHoursModule_ProvidePresenterFactory(OpeningHoursModule module, Provider<OpeningHoursActivity> activityProvider, Provider<Context> contextProvider, Provider<GetSwapStore> getSwapStoreProvider, Provider<StoreAnalytics> storeAnalyticsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.getSwapStoreProvider = getSwapStoreProvider;
    this.storeAnalyticsProvider = storeAnalyticsProvider;
  }

  @Override
  public StoreDetailPresenter get() {
    // Arguments are evaluated left to right, so the activity is fetched first and the analytics
    // last; a provider that throws stops the rest, and each call yields a new presenter.
    return providePresenter(module, activityProvider.get(), contextProvider.get(), getSwapStoreProvider.get(), storeAnalyticsProvider.get());
  }

  public static OpeningHoursModule_ProvidePresenterFactory create(OpeningHoursModule module, Provider<OpeningHoursActivity> activityProvider, Provider<Context> contextProvider, Provider<GetSwapStore> getSwapStoreProvider, Provider<StoreAnalytics> storeAnalyticsProvider) {
    return new OpeningHoursModule_ProvidePresenterFactory(module, activityProvider, contextProvider, getSwapStoreProvider, storeAnalyticsProvider);
  }

  public static StoreDetailPresenter providePresenter(OpeningHoursModule instance, OpeningHoursActivity activity, Context context, GetSwapStore getSwapStore, StoreAnalytics storeAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity, context, getSwapStore, storeAnalytics));
  }
}
