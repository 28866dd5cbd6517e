/*
 * Builds a ContractPresenter by calling ContractModule with a selected-subscription use case, a
 * contract use case and an error handler. get resolves the three providers at call time, in that
 * order, and hands them to the static providesSubscriptionPresenter. A component that already
 * holds the values can call that method directly. Nothing is cached here, so each get yields
 * whatever the module returns; DaggerContractComponent wraps this factory in DoubleCheck to reuse
 * one presenter.
 */
package com.norbeto.ui.contract.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetContract;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.ui.contract.ContractPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractModule_ProvidesSubscriptionPresenterFactory implements Factory<ContractPresenter> {
  private final ContractModule module;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<GetContract> getContractProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public ContractModule_ProvidesSubscriptionPresenterFactory(ContractModule module,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetContract> getContractProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.getContractProvider = getContractProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public ContractPresenter get() {
    // All three providers are asked on every get; with the memoized providers
    // DaggerContractComponent supplies, they return the same use-case objects each time.
    return providesSubscriptionPresenter(module, getSelectedSubscriptionProvider.get(), getContractProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static ContractModule_ProvidesSubscriptionPresenterFactory create(
      ContractModule module, Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<GetContract> getContractProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new ContractModule_ProvidesSubscriptionPresenterFactory(module, getSelectedSubscriptionProvider, getContractProvider, mvpErrorHandlerProvider);
  }

  public static ContractPresenter providesSubscriptionPresenter(
      ContractModule instance, GetSelectedSubscription getSelectedSubscription,
      GetContract getContract, MvpErrorHandler mvpErrorHandler) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of handing null to the activity.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionPresenter(getSelectedSubscription, getContract, mvpErrorHandler));
  }
}
