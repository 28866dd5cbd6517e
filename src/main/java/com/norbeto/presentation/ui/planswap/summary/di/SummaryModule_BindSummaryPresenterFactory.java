/*
 * Supplies SummaryPresenter to Dagger through SummaryModule.bindSummaryPresenter rather than by
 * calling the presenter's constructor. The module instance and ten dependency providers are stored
 * at construction. Each get resolves every provider, passes the values with the module to
 * bindSummaryPresenter, and rejects a null result. Whether each call makes a new presenter is up
 * to the module method.
 */
package com.norbeto.presentation.ui.planswap.summary.di;

import com.norbeto.analytics.old_planning_engine.plan_swap_confimation.PlanConfirmationSummaryAnalyticsDispatcher;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUiFlowState;
import com.norbeto.data.usecases.appointment.BookAppointment;
import com.norbeto.data.usecases.appointment.BookAppointmentForAsset;
import com.norbeto.data.usecases.notification.ScheduleNotification;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointmentForAsset;
import com.norbeto.presentation.ui.planswap.summary.SummaryPresenter;
import com.norbeto.presentation.ui.planswap.summary.SummaryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_BindSummaryPresenterFactory implements Factory<SummaryPresenter> {
  /**
   * Module instance whose bindSummaryPresenter method does the actual building; the same instance
   * is reused for every get call.
   */
  private final SummaryModule module;

  private final Provider<SummaryView> viewProvider;

  private final Provider<BookStoreAppointment> bookStoreAppointmentProvider;

  private final Provider<BookAppointment> bookAppointmentProvider;

  private final Provider<BookAppointmentForAsset> bookAppointmentForAssetProvider;

  private final Provider<BookStoreAppointmentForAsset> bookStoreAppointmentForAssetProvider;

  private final Provider<ScheduleNotification> scheduleNotificationProvider;

  private final Provider<GetScannedAsset> getScannedAssetProvider;

  /**
   * Declared before getSelectedSubscriptionProvider here, the reverse of SummaryPresenter_Factory.
   * This order runs through the constructor, create, get and bindSummaryPresenter, and must stay
   * consistent across all of them.
   */
  private final Provider<GetUiFlowState> getUiFlowStateProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  /**
   * No MvpErrorHandler provider is held, so this path passes ten dependencies where
   * SummaryPresenter_Factory passes eleven.
   */
  private final Provider<PlanConfirmationSummaryAnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Only stores references; no provider is called until get runs.
   */
  public SummaryModule_BindSummaryPresenterFactory(SummaryModule module,
      Provider<SummaryView> viewProvider,
      Provider<BookStoreAppointment> bookStoreAppointmentProvider,
      Provider<BookAppointment> bookAppointmentProvider,
      Provider<BookAppointmentForAsset> bookAppointmentForAssetProvider,
      Provider<BookStoreAppointmentForAsset> bookStoreAppointmentForAssetProvider,
      Provider<ScheduleNotification> scheduleNotificationProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<PlanConfirmationSummaryAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.bookStoreAppointmentProvider = bookStoreAppointmentProvider;
    this.bookAppointmentProvider = bookAppointmentProvider;
    this.bookAppointmentForAssetProvider = bookAppointmentForAssetProvider;
    this.bookStoreAppointmentForAssetProvider = bookStoreAppointmentForAssetProvider;
    this.scheduleNotificationProvider = scheduleNotificationProvider;
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.getUiFlowStateProvider = getUiFlowStateProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public SummaryPresenter get() {
    // Resolves the providers in declaration order, view first and analytics dispatcher last, then
    // calls the module. If a provider throws, later providers are not resolved and the module is
    // not called.
    return bindSummaryPresenter(module, viewProvider.get(), bookStoreAppointmentProvider.get(), bookAppointmentProvider.get(), bookAppointmentForAssetProvider.get(), bookStoreAppointmentForAssetProvider.get(), scheduleNotificationProvider.get(), getScannedAssetProvider.get(), getUiFlowStateProvider.get(), getSelectedSubscriptionProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the module first and the providers in the same
   * order.
   */
  public static SummaryModule_BindSummaryPresenterFactory create(SummaryModule module,
      Provider<SummaryView> viewProvider,
      Provider<BookStoreAppointment> bookStoreAppointmentProvider,
      Provider<BookAppointment> bookAppointmentProvider,
      Provider<BookAppointmentForAsset> bookAppointmentForAssetProvider,
      Provider<BookStoreAppointmentForAsset> bookStoreAppointmentForAssetProvider,
      Provider<ScheduleNotification> scheduleNotificationProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<PlanConfirmationSummaryAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new SummaryModule_BindSummaryPresenterFactory(module, viewProvider, bookStoreAppointmentProvider, bookAppointmentProvider, bookAppointmentForAssetProvider, bookStoreAppointmentForAssetProvider, scheduleNotificationProvider, getScannedAssetProvider, getUiFlowStateProvider, getSelectedSubscriptionProvider, analyticsDispatcherProvider);
  }

  /**
   * Lets a caller build the presenter from values it already holds; the arguments reach the module
   * method in the order received.
   */
  public static SummaryPresenter bindSummaryPresenter(SummaryModule module, SummaryView view,
      BookStoreAppointment bookStoreAppointment, BookAppointment bookAppointment,
      BookAppointmentForAsset bookAppointmentForAsset,
      BookStoreAppointmentForAsset bookStoreAppointmentForAsset,
      ScheduleNotification scheduleNotification, GetScannedAsset getScannedAsset,
      GetUiFlowState getUiFlowState, GetSelectedSubscription getSelectedSubscription,
      PlanConfirmationSummaryAnalyticsDispatcher analyticsDispatcher) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get
    // never returns null; non-null results pass through unchanged.
    return Preconditions.checkNotNullFromProvides(module.bindSummaryPresenter(view, bookStoreAppointment, bookAppointment, bookAppointmentForAsset, bookStoreAppointmentForAsset, scheduleNotification, getScannedAsset, getUiFlowState, getSelectedSubscription, analyticsDispatcher));
  }
}
