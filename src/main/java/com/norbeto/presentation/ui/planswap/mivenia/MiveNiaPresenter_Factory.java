/*
 * Builds a MiveNiaPresenter from six providers: the view, the store and user lookups, the error
 * handler, the planning-engine use case and the analytics dispatcher. The constructor only stores
 * the providers, so nothing is fetched until get() runs. Each get() pulls one value from every
 * provider and hands them to newInstance. newInstance always calls the presenter constructor, so
 * every call yields a new presenter.
 */
package com.norbeto.presentation.ui.planswap.mivenia;

import com.norbeto.analytics.pick_swap_store.MiveNiaAnalyticsDispatcher;
import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetStoresForUser;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.planning_engine.UsePlannerEngineForAppointmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiveNiaPresenter_Factory implements Factory<MiveNiaPresenter> {
  private final Provider<MiveNiaView> viewProvider;

  private final Provider<GetStoresForUser> getStoresForUserProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  private final Provider<UsePlannerEngineForAppointmentUseCase> usePlannerEngineForAppointmentUseCaseProvider;

  private final Provider<MiveNiaAnalyticsDispatcher> analyticsDispatcherProvider;

  public MiveNiaPresenter_Factory(Provider<MiveNiaView> viewProvider,
      Provider<GetStoresForUser> getStoresForUserProvider, Provider<GetUser> getUserProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider,
      Provider<UsePlannerEngineForAppointmentUseCase> usePlannerEngineForAppointmentUseCaseProvider,
      Provider<MiveNiaAnalyticsDispatcher> analyticsDispatcherProvider) {
    this.viewProvider = viewProvider;
    this.getStoresForUserProvider = getStoresForUserProvider;
    this.getUserProvider = getUserProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
    this.usePlannerEngineForAppointmentUseCaseProvider = usePlannerEngineForAppointmentUseCaseProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public MiveNiaPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, view
    // first and analytics dispatcher last. A provider that throws stops the ones after it from
    // being asked.
    return newInstance(viewProvider.get(), getStoresForUserProvider.get(), getUserProvider.get(), mvpErrorHandlerProvider.get(), usePlannerEngineForAppointmentUseCaseProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Returns a fresh factory on each call, holding nothing but the given providers.
   */
  public static MiveNiaPresenter_Factory create(Provider<MiveNiaView> viewProvider,
      Provider<GetStoresForUser> getStoresForUserProvider, Provider<GetUser> getUserProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider,
      Provider<UsePlannerEngineForAppointmentUseCase> usePlannerEngineForAppointmentUseCaseProvider,
      Provider<MiveNiaAnalyticsDispatcher> analyticsDispatcherProvider) {
    return new MiveNiaPresenter_Factory(viewProvider, getStoresForUserProvider, getUserProvider, mvpErrorHandlerProvider, usePlannerEngineForAppointmentUseCaseProvider, analyticsDispatcherProvider);
  }

  /**
   * Static so callers that already hold all six dependencies can build a presenter without
   * wrapping them in providers; it passes them straight through in the order the presenter
   * constructor declares.
   */
  public static MiveNiaPresenter newInstance(MiveNiaView view,
      GetStoresForUser getStoresForUser, GetUser getUser, MvpErrorHandler mvpErrorHandler,
      UsePlannerEngineForAppointmentUseCase usePlannerEngineForAppointmentUseCase,
      MiveNiaAnalyticsDispatcher analyticsDispatcher) {
    return new MiveNiaPresenter(view, getStoresForUser, getUser, mvpErrorHandler, usePlannerEngineForAppointmentUseCase, analyticsDispatcher);
  }
}
