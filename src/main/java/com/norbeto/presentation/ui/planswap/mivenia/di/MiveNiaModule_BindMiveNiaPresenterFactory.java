/*
 * Produces a MiveNiaPresenter by calling MiveNiaModule's bind method with the view, the store and
 * user lookups, the planning-engine use case and the analytics dispatcher. Unlike the
 * constructor-based factory for the same type, this path takes no MvpErrorHandler provider. The
 * module instance is fixed at construction, while every dependency is pulled from its provider
 * anew on each get().
 */
package com.norbeto.presentation.ui.planswap.mivenia.di;

import com.norbeto.analytics.pick_swap_store.MiveNiaAnalyticsDispatcher;
import com.norbeto.data.usecases.GetStoresForUser;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.planning_engine.UsePlannerEngineForAppointmentUseCase;
import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaPresenter;
import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiveNiaModule_BindMiveNiaPresenterFactory implements Factory<MiveNiaPresenter> {
  /**
   * Shared by every get() and never replaced, so all presenters built here come from the same
   * module object.
   */
  private final MiveNiaModule module;

  private final Provider<MiveNiaView> viewProvider;

  private final Provider<GetStoresForUser> getStoresForUserProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<UsePlannerEngineForAppointmentUseCase> usePlannerEngineForAppointmentUseCaseProvider;

  private final Provider<MiveNiaAnalyticsDispatcher> analyticsDispatcherProvider;

  public MiveNiaModule_BindMiveNiaPresenterFactory(MiveNiaModule module,
      Provider<MiveNiaView> viewProvider, Provider<GetStoresForUser> getStoresForUserProvider,
      Provider<GetUser> getUserProvider,
      Provider<UsePlannerEngineForAppointmentUseCase> usePlannerEngineForAppointmentUseCaseProvider,
      Provider<MiveNiaAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getStoresForUserProvider = getStoresForUserProvider;
    this.getUserProvider = getUserProvider;
    this.usePlannerEngineForAppointmentUseCaseProvider = usePlannerEngineForAppointmentUseCaseProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public MiveNiaPresenter get() {
    // Providers are queried left to right in parameter order before the module is called; if any
    // of them throws, the module method never runs.
    return bindMiveNiaPresenter(module, viewProvider.get(), getStoresForUserProvider.get(), getUserProvider.get(), usePlannerEngineForAppointmentUseCaseProvider.get(), analyticsDispatcherProvider.get());
  }

  public static MiveNiaModule_BindMiveNiaPresenterFactory create(
      MiveNiaModule module, Provider<MiveNiaView> viewProvider,
      Provider<GetStoresForUser> getStoresForUserProvider, Provider<GetUser> getUserProvider,
      Provider<UsePlannerEngineForAppointmentUseCase> usePlannerEngineForAppointmentUseCaseProvider,
      Provider<MiveNiaAnalyticsDispatcher> analyticsDispatcherProvider) {
    // The argument order must follow bindMiveNiaPresenter's parameters. Swapping two of the
    // same type would not be caught by the type checker.
    return new MiveNiaModule_BindMiveNiaPresenterFactory(module, viewProvider, getStoresForUserProvider, getUserProvider, usePlannerEngineForAppointmentUseCaseProvider, analyticsDispatcherProvider);
  }

  /**
   * Static entry for callers that already hold the module and its dependencies. The module's
   * result passes through checkNotNullFromProvides, which throws rather than let a null presenter
   * reach whoever asked for it.
   */
  public static MiveNiaPresenter bindMiveNiaPresenter(MiveNiaModule instance,
      MiveNiaView view, GetStoresForUser getStoresForUser, GetUser getUser,
      UsePlannerEngineForAppointmentUseCase usePlannerEngineForAppointmentUseCase,
      MiveNiaAnalyticsDispatcher analyticsDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.bindMiveNiaPresenter(view, getStoresForUser, getUser, usePlannerEngineForAppointmentUseCase, analyticsDispatcher));
  }
}
