/*
 * Creates ChooseStoreTimeBlockPresenter objects by calling its constructor with a view, a
 * GetAvailableStoreAppointmentBlocks use case, a GetUiFlowState use case and an MvpErrorHandler.
 * The factory holds one provider per constructor argument. get() resolves all four and passes them
 * to newInstance, which is the only place in this class that calls the constructor. Unlike the
 * module-based presenter factory in the di package, this path also supplies an MvpErrorHandler.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetUiFlowState;
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseStoreTimeBlockPresenter_Factory implements Factory<ChooseStoreTimeBlockPresenter> {
  private final Provider<ChooseStoreTimeBlockView> viewProvider;

  private final Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider;

  private final Provider<GetUiFlowState> getUiFlowStateProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public ChooseStoreTimeBlockPresenter_Factory(Provider<ChooseStoreTimeBlockView> viewProvider,
      Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.getAvailableStoreAppointmentBlocksProvider = getAvailableStoreAppointmentBlocksProvider;
    this.getUiFlowStateProvider = getUiFlowStateProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public ChooseStoreTimeBlockPresenter get() {
    // Each call fetches values from all four providers in constructor order. Whether two
    // presenters share a view or a use case depends on the providers' own scoping.
    return newInstance(viewProvider.get(), getAvailableStoreAppointmentBlocksProvider.get(), getUiFlowStateProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static ChooseStoreTimeBlockPresenter_Factory create(
      Provider<ChooseStoreTimeBlockView> viewProvider,
      Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new ChooseStoreTimeBlockPresenter_Factory(viewProvider, getAvailableStoreAppointmentBlocksProvider, getUiFlowStateProvider, mvpErrorHandlerProvider);
  }

  public static ChooseStoreTimeBlockPresenter newInstance(ChooseStoreTimeBlockView view,
      GetAvailableStoreAppointmentBlocks getAvailableStoreAppointmentBlocks,
      GetUiFlowState getUiFlowState, MvpErrorHandler mvpErrorHandler) {
    // The argument order here must match the presenter constructor's parameter order exactly.
    return new ChooseStoreTimeBlockPresenter(view, getAvailableStoreAppointmentBlocks, getUiFlowState, mvpErrorHandler);
  }
}
