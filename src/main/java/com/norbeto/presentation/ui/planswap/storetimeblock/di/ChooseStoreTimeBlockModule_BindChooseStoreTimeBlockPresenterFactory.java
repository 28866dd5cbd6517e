/*
 * Builds a ChooseStoreTimeBlockPresenter through the module's bindChooseStoreTimeBlockPresenter
 * method from a view, a GetAvailableStoreAppointmentBlocks use case and a GetUiFlowState use case.
 * The factory stores the module plus one provider per argument. Each get() call resolves the three
 * providers and passes them to the static helper. Unlike ChooseStoreTimeBlockPresenter_Factory,
 * this route takes no MvpErrorHandler and leaves creation to the module, whose result is checked
 * for null.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.di;

import com.norbeto.data.usecases.GetUiFlowState;
import com.norbeto.data.usecases.storeappointment.GetAvailableStoreAppointmentBlocks;
import com.norbeto.presentation.ui.planswap.storetimeblock.ChooseStoreTimeBlockPresenter;
import com.norbeto.presentation.ui.planswap.storetimeblock.ChooseStoreTimeBlockView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseStoreTimeBlockModule_BindChooseStoreTimeBlockPresenterFactory implements Factory<ChooseStoreTimeBlockPresenter> {
  private final ChooseStoreTimeBlockModule module;

  private final Provider<ChooseStoreTimeBlockView> viewProvider;

  private final Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider;

  private final Provider<GetUiFlowState> getUiFlowStateProvider;

  public ChooseStoreTimeBlockModule_BindChooseStoreTimeBlockPresenterFactory(
      ChooseStoreTimeBlockModule module, Provider<ChooseStoreTimeBlockView> viewProvider,
      Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getAvailableStoreAppointmentBlocksProvider = getAvailableStoreAppointmentBlocksProvider;
    this.getUiFlowStateProvider = getUiFlowStateProvider;
  }

  @Override
  public ChooseStoreTimeBlockPresenter get() {
    // Providers are read in the order the module method expects: view, then the appointment-blocks
    // use case, then UI flow state.
    return bindChooseStoreTimeBlockPresenter(module, viewProvider.get(), getAvailableStoreAppointmentBlocksProvider.get(), getUiFlowStateProvider.get());
  }

  public static ChooseStoreTimeBlockModule_BindChooseStoreTimeBlockPresenterFactory create(
      ChooseStoreTimeBlockModule module, Provider<ChooseStoreTimeBlockView> viewProvider,
      Provider<GetAvailableStoreAppointmentBlocks> getAvailableStoreAppointmentBlocksProvider,
      Provider<GetUiFlowState> getUiFlowStateProvider) {
    return new ChooseStoreTimeBlockModule_BindChooseStoreTimeBlockPresenterFactory(module, viewProvider, getAvailableStoreAppointmentBlocksProvider, getUiFlowStateProvider);
  }

  public static ChooseStoreTimeBlockPresenter bindChooseStoreTimeBlockPresenter(
      ChooseStoreTimeBlockModule instance, ChooseStoreTimeBlockView view,
      GetAvailableStoreAppointmentBlocks getAvailableStoreAppointmentBlocks,
      GetUiFlowState getUiFlowState) {
    // checkNotNullFromProvides throws when the module method returns null, so injection fails at
    // this point instead of at the presenter's first use.
    return Preconditions.checkNotNullFromProvides(instance.bindChooseStoreTimeBlockPresenter(view, getAvailableStoreAppointmentBlocks, getUiFlowState));
  }
}
