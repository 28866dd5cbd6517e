/*
 * Supplies SwapDetailsPresenter by resolving four dependencies from providers and passing them to
 * SwapDetailModule. The providers are stored at construction and read only when get() runs, so the
 * factory can be built before any dependency exists. The component wraps it in DoubleCheck, so one
 * presenter per component is made from whatever the four providers return at that moment.
 */
package com.norbeto.ui.home.swapdetail.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.cancelappointment.CancelAppointment;
import com.norbeto.data.usecases.notification.ScheduleNotification;
import com.norbeto.ui.home.swapdetail.SwapDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwapDetailModule_ProvideSwapDetailPresenterFactory implements Factory<SwapDetailsPresenter> {
  private final SwapDetailModule module;

  private final Provider<CancelAppointment> cancelAppointmentProvider;

  private final Provider<ScheduleNotification> scheduleNotificationProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public SwapDetailModule_ProvideSwapDetailPresenterFactory(SwapDetailModule module,
      Provider<CancelAppointment> cancelAppointmentProvider,
      Provider<ScheduleNotification> scheduleNotificationProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.module = module;
    this.cancelAppointmentProvider = cancelAppointmentProvider;
    this.scheduleNotificationProvider = scheduleNotificationProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public SwapDetailsPresenter get() {
    // Fetches the dependencies in argument order on every call: cancel appointment, schedule
    // notification, error handler, selected subscription. The factory caches nothing itself, so
    // two get() calls without a wrapper mean two module calls.
    return provideSwapDetailPresenter(module, cancelAppointmentProvider.get(), scheduleNotificationProvider.get(), mvpErrorHandlerProvider.get(), getSelectedSubscriptionProvider.get());
  }

  // Static entry point used by the component; it only stores the module and providers, so nothing
  // is resolved yet.
  public static SwapDetailModule_ProvideSwapDetailPresenterFactory create(SwapDetailModule module,
      Provider<CancelAppointment> cancelAppointmentProvider,
      Provider<ScheduleNotification> scheduleNotificationProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new SwapDetailModule_ProvideSwapDetailPresenterFactory(module, cancelAppointmentProvider, scheduleNotificationProvider, mvpErrorHandlerProvider, getSelectedSubscriptionProvider);
  }

  public static SwapDetailsPresenter provideSwapDetailPresenter(SwapDetailModule module,
      CancelAppointment cancelAppointment, ScheduleNotification scheduleNotification,
      MvpErrorHandler errorHandler, GetSelectedSubscription getSelectedSubscription) {
    // Static so the module can be called with objects that are already resolved; a null from the
    // module becomes a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideSwapDetailPresenter(cancelAppointment, scheduleNotification, errorHandler, getSelectedSubscription));
  }
}
