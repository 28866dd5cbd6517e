/*
 * Builds the ChooseAppointmentTimeBlockPresenter for Dagger from a view, four use cases and an
 * analytics dispatcher. Each of these six dependencies sits behind its own Provider. get()
 * resolves all six, then passes them with the module to the static binding helper. That helper
 * delegates to the module's bindChooseAppointmentTimeBlockPresenter and rejects a null result. The
 * constructor and create() only store the providers, so nothing is resolved until get() runs.
 */
package com.norbeto.presentation.ui.planswap.appointmenttimeblock.di;

import com.norbeto.analytics.old_planning_engine.time_block.ChooseAppointmentTimeBlockAnalyticsDispatcher;
import com.norbeto.data.usecases.GetAppointmentBlocks;
import com.norbeto.data.usecases.GetScannedAsset;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.GetUiFlowState;
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockPresenter;
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAppointmentTimeBlockModule_BindChooseAppointmentTimeBlockPresenterFactory implements Factory<ChooseAppointmentTimeBlockPresenter> {
  /**
   * Module whose binding method constructs the presenter; it is stored as is, while every other
   * input is resolved lazily through a Provider.
   */
  private final ChooseAppointmentTimeBlockModule module;

  /**
   * Supplies the view the presenter works with; it is resolved again on every get() call, so it
   * yields whatever view the provider binds at that moment.
   */
  private final Provider<ChooseAppointmentTimeBlockView> viewProvider;

  private final Provider<GetAppointmentBlocks> getAppointmentBlocksUseCaseProvider;

  private final Provider<GetScannedAsset> getScannedAssetProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<GetUiFlowState> getUiFlowStateUseCaseProvider;

  private final Provider<ChooseAppointmentTimeBlockAnalyticsDispatcher> chooseAppointmentTimeBlockAnalyticsDispatcherProvider;

  public ChooseAppointmentTimeBlockModule_BindChooseAppointmentTimeBlockPresenterFactory(
      ChooseAppointmentTimeBlockModule module, Provider<ChooseAppointmentTimeBlockView> viewProvider,
      Provider<GetAppointmentBlocks> getAppointmentBlocksUseCaseProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUiFlowState> getUiFlowStateUseCaseProvider,
      Provider<ChooseAppointmentTimeBlockAnalyticsDispatcher> chooseAppointmentTimeBlockAnalyticsDispatcherProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getAppointmentBlocksUseCaseProvider = getAppointmentBlocksUseCaseProvider;
    this.getScannedAssetProvider = getScannedAssetProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.getUiFlowStateUseCaseProvider = getUiFlowStateUseCaseProvider;
    this.chooseAppointmentTimeBlockAnalyticsDispatcherProvider = chooseAppointmentTimeBlockAnalyticsDispatcherProvider;
  }

  @Override
  public ChooseAppointmentTimeBlockPresenter get() {
    // The argument order must match the parameters of the static helper and the module method;
    // because every argument type differs, a swap fails to compile rather than passing the wrong
    // object. Each get() call invokes all six providers, so whether instances are shared depends
    // on how those providers are scoped.
    return bindChooseAppointmentTimeBlockPresenter(module, viewProvider.get(), getAppointmentBlocksUseCaseProvider.get(), getScannedAssetProvider.get(), getSelectedSubscriptionProvider.get(), getUiFlowStateUseCaseProvider.get(), chooseAppointmentTimeBlockAnalyticsDispatcherProvider.get());
  }

  public static ChooseAppointmentTimeBlockModule_BindChooseAppointmentTimeBlockPresenterFactory create(
      ChooseAppointmentTimeBlockModule module, Provider<ChooseAppointmentTimeBlockView> viewProvider,
      Provider<GetAppointmentBlocks> getAppointmentBlocksUseCaseProvider,
      Provider<GetScannedAsset> getScannedAssetProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetUiFlowState> getUiFlowStateUseCaseProvider,
      Provider<ChooseAppointmentTimeBlockAnalyticsDispatcher> chooseAppointmentTimeBlockAnalyticsDispatcherProvider) {
    return new ChooseAppointmentTimeBlockModule_BindChooseAppointmentTimeBlockPresenterFactory(module, viewProvider, getAppointmentBlocksUseCaseProvider, getScannedAssetProvider, getSelectedSubscriptionProvider, getUiFlowStateUseCaseProvider, chooseAppointmentTimeBlockAnalyticsDispatcherProvider);
  }

  /**
   * Static so the binding can be called with objects that are already resolved, without building a
   * factory or any providers.
   */
  public static ChooseAppointmentTimeBlockPresenter bindChooseAppointmentTimeBlockPresenter(
      ChooseAppointmentTimeBlockModule module, ChooseAppointmentTimeBlockView view,
      GetAppointmentBlocks getAppointmentBlocksUseCase, GetScannedAsset getScannedAsset,
      GetSelectedSubscription getSelectedSubscription, GetUiFlowState getUiFlowStateUseCase,
      ChooseAppointmentTimeBlockAnalyticsDispatcher chooseAppointmentTimeBlockAnalyticsDispatcher) {
    // A null from the module becomes a NullPointerException here, instead of a null presenter
    // reaching whoever requested it.
    return Preconditions.checkNotNullFromProvides(module.bindChooseAppointmentTimeBlockPresenter(view, getAppointmentBlocksUseCase, getScannedAsset, getSelectedSubscription, getUiFlowStateUseCase, chooseAppointmentTimeBlockAnalyticsDispatcher));
  }
}
