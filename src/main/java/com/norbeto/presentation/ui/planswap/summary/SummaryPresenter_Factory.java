/*
 * Builds SummaryPresenter instances for Dagger from eleven providers, one per constructor
 * argument. The constructor keeps the providers. get resolves each provider and passes the results
 * to newInstance, which calls the SummaryPresenter constructor, so every get call yields a new
 * presenter. The static create and newInstance methods let a component build the factory, or build
 * a presenter from values it has already resolved.
 */
package com.norbeto.presentation.ui.planswap.summary;

import com.norbeto.analytics.old_planning_engine.plan_swap_confimation.PlanConfirmationSummaryAnalyticsDispatcher;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUiFlowState;
import com.norbeto.data.usecases.appointment.BookAppointment;
import com.norbeto.data.usecases.appointment.BookAppointmentForAsset;
import com.norbeto.data.usecases.notification.ScheduleNotification;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointmentForAsset;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryPresenter_Factory implements Factory<SummaryPresenter> {
  /**
   * Provider of the view the presenter drives; like every other provider here, it is resolved
   * again on each get call.
   */
  private final Provider<SummaryView> viewProvider;

  private final Provider<BookStoreAppointment> bookStoreAppointmentProvider;

  private final Provider<BookAppointment> bookAppointmentProvider;

  private final Provider<BookAppointmentForAsset> bookAppointmentForAssetProvider;

  private final Provider<BookStoreAppointmentForAsset> bookStoreAppointmentForAssetProvider;

  private final Provider<ScheduleNotification> scheduleNotificationProvider;

  private final Provider<GetScannedAsset> getScannedAssetProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<GetUiFlowState> getUiFlowStateProvider;

  /**
   * MvpErrorHandler is passed to the presenter here but is absent from
   * SummaryModule_BindSummaryPresenterFactory, which builds the presenter through the module
   * instead.
   */
  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  private final Provider<PlanConfirmationSummaryAnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs; a null
   * provider would only surface then, as a NullPointerException.
   */
  public SummaryPresenter_Factory(Provider<SummaryView> viewProvider,
      Provider<BookStoreAppointment> bookStoreAppointmentProvider,
      Provider<BookAppointment> bookAppointmentProvider,
      Provider<BookAppointmentForAsset> bookAppointmentForAssetProvider,
      Provider<BookStoreAppointmentForAsset> bookStoreAppointmentForAssetProvider,
      Provider<ScheduleNotification> scheduleNotificationProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider,
      Provider<PlanConfirmationSummaryAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.viewProvider = viewProvider;
    this.bookStoreAppointmentProvider = bookStoreAppointmentProvider;
    this.bookAppointmentProvider = bookAppointmentProvider;
    this.bookAppointmentForAssetProvider = bookAppointmentForAssetProvider;
    this.bookStoreAppointmentForAssetProvider = bookStoreAppointmentForAssetProvider;
    this.scheduleNotificationProvider = scheduleNotificationProvider;
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.getUiFlowStateProvider = getUiFlowStateProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public SummaryPresenter get() {
    // Resolves the providers left to right in constructor order, view first and analytics
    // dispatcher last. If a provider throws, the remaining providers are not resolved and no
    // presenter is built.
    return newInstance(viewProvider.get(), bookStoreAppointmentProvider.get(), bookAppointmentProvider.get(), bookAppointmentForAssetProvider.get(), bookStoreAppointmentForAssetProvider.get(), scheduleNotificationProvider.get(), getScannedAssetProvider.get(), getSelectedSubscriptionProvider.get(), getUiFlowStateProvider.get(), mvpErrorHandlerProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order.
   */
  public static SummaryPresenter_Factory create(Provider<SummaryView> viewProvider,
      Provider<BookStoreAppointment> bookStoreAppointmentProvider,
      Provider<BookAppointment> bookAppointmentProvider,
      Provider<BookAppointmentForAsset> bookAppointmentForAssetProvider,
      Provider<BookStoreAppointmentForAsset> bookStoreAppointmentForAssetProvider,
      Provider<ScheduleNotification> scheduleNotificationProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider,
      Provider<PlanConfirmationSummaryAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new SummaryPresenter_Factory(viewProvider, bookStoreAppointmentProvider, bookAppointmentProvider, bookAppointmentForAssetProvider, bookStoreAppointmentForAssetProvider, scheduleNotificationProvider, getScannedAssetProvider, getSelectedSubscriptionProvider, getUiFlowStateProvider, mvpErrorHandlerProvider, analyticsDispatcherProvider);
  }

  /**
   * Builds a presenter from resolved dependencies, passing them to the SummaryPresenter
   * constructor unchanged and in the same order, with getSelectedSubscription before
   * getUiFlowState. This list must track that constructor's parameter order.
   */
  public static SummaryPresenter newInstance(SummaryView view,
      BookStoreAppointment bookStoreAppointment, BookAppointment bookAppointment,
      BookAppointmentForAsset bookAppointmentForAsset,
      BookStoreAppointmentForAsset bookStoreAppointmentForAsset,
      ScheduleNotification scheduleNotification, GetScannedAsset getScannedAsset,
      GetSelectedSubscription getSelectedSubscription, GetUiFlowState getUiFlowState,
      MvpErrorHandler mvpErrorHandler,
      PlanConfirmationSummaryAnalyticsDispatcher analyticsDispatcher) {
    // No argument is checked for null here; whatever each provider returned reaches the
    // constructor as is.
    return new SummaryPresenter(view, bookStoreAppointment, bookAppointment, bookAppointmentForAsset, bookStoreAppointmentForAsset, scheduleNotification, getScannedAsset, getSelectedSubscription, getUiFlowState, mvpErrorHandler, analyticsDispatcher);
  }
}
