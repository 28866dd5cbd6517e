/*
 * Builds a ChooseAppointmentTimeBlockPresenter for Dagger from seven providers: the view, four use
 * cases, an MVP error handler and an analytics dispatcher. The use cases cover appointment blocks,
 * the scanned asset, the selected subscription and UI flow state. create stores the providers in a
 * new factory. get reads each provider once per call in a fixed order and passes the results to
 * newInstance, which calls the presenter constructor in that same order.
 */
package com.norbeto.presentation.ui.planswap.appointmenttimeblock;

import com.norbeto.analytics.old_planning_engine.time_block.ChooseAppointmentTimeBlockAnalyticsDispatcher;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetAppointmentBlocks;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUiFlowState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseAppointmentTimeBlockPresenter_Factory implements Factory<ChooseAppointmentTimeBlockPresenter> {
  /**
   * The view arrives through a provider like every other dependency, so a presenter can only be
   * built where the graph can supply a ChooseAppointmentTimeBlockView.
   */
  private final Provider<ChooseAppointmentTimeBlockView> viewProvider;

  private final Provider<GetAppointmentBlocks> getAppointmentBlocksProvider;

  private final Provider<GetScannedAsset> getScannedAssetProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<GetUiFlowState> getUiFlowStateProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  private final Provider<ChooseAppointmentTimeBlockAnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Only stores the seven providers and calls none of them before get.
   */
  public ChooseAppointmentTimeBlockPresenter_Factory(
      Provider<ChooseAppointmentTimeBlockView> viewProvider,
      Provider<GetAppointmentBlocks> getAppointmentBlocksProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider,
      Provider<ChooseAppointmentTimeBlockAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.viewProvider = viewProvider;
    this.getAppointmentBlocksProvider = getAppointmentBlocksProvider;
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.getUiFlowStateProvider = getUiFlowStateProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * Providers are read left to right. If, say, the fourth one throws, the first three have already
   * been called and no presenter is built.
   */
  @Override
  public ChooseAppointmentTimeBlockPresenter get() {
    return newInstance(viewProvider.get(), getAppointmentBlocksProvider.get(), getScannedAssetProvider.get(), getSelectedSubscriptionProvider.get(), getUiFlowStateProvider.get(), mvpErrorHandlerProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Only wraps the providers in a new factory instance and resolves nothing.
   */
  public static ChooseAppointmentTimeBlockPresenter_Factory create(
      Provider<ChooseAppointmentTimeBlockView> viewProvider,
      Provider<GetAppointmentBlocks> getAppointmentBlocksProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider,
      Provider<ChooseAppointmentTimeBlockAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new ChooseAppointmentTimeBlockPresenter_Factory(viewProvider, getAppointmentBlocksProvider, getScannedAssetProvider, getSelectedSubscriptionProvider, getUiFlowStateProvider, mvpErrorHandlerProvider, analyticsDispatcherProvider);
  }

  /**
   * Builds a presenter from ready instances. The seven parameters keep the constructor's order, so
   * a new dependency has to be added here, in get, in create and as a field.
   */
  public static ChooseAppointmentTimeBlockPresenter newInstance(
      ChooseAppointmentTimeBlockView view, GetAppointmentBlocks getAppointmentBlocks,
      GetScannedAsset getScannedAsset, GetSelectedSubscription getSelectedSubscription,
      GetUiFlowState getUiFlowState, MvpErrorHandler mvpErrorHandler,
      ChooseAppointmentTimeBlockAnalyticsDispatcher analyticsDispatcher) {
    return new ChooseAppointmentTimeBlockPresenter(view, getAppointmentBlocks, getScannedAsset, getSelectedSubscription, getUiFlowState, mvpErrorHandler, analyticsDispatcher);
  }
}
