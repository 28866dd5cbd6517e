/*
 * Builds a TakePhotoViewModel from three providers: a repository, an analytics dispatcher and a
 * CoroutineDispatcher. The providers are kept from construction. Each get() pulls one value from
 * each, in constructor order, and passes them to newInstance.
 */
package com.norbeto.presentation.ui.lost_key.take_photo;

import com.norbeto.analytics.lost_key.TakePhotoAnalyticsDispatcher;
import com.norbeto.data.repositories.lost_key.NorsaLiaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TakePhotoViewModel_Factory implements Factory<TakePhotoViewModel> {
  private final Provider<NorsaLiaRepository> norsaLiaRepositoryProvider;

  private final Provider<TakePhotoAnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Supplies the coroutine dispatcher that becomes the view model's third constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TakePhotoViewModel_Factory(Provider<NorsaLiaRepository> norsaLiaRepositoryProvider,
      Provider<TakePhotoAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.norsaLiaRepositoryProvider = norsaLiaRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TakePhotoViewModel get() {
    // Every call builds a new view model and asks all three providers again. Whether the
    // dependencies are shared between view models depends on what each provider returns.
    return newInstance(norsaLiaRepositoryProvider.get(), analyticsDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static TakePhotoViewModel_Factory create(
      Provider<NorsaLiaRepository> norsaLiaRepositoryProvider,
      Provider<TakePhotoAnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TakePhotoViewModel_Factory(norsaLiaRepositoryProvider, analyticsDispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold all three dependencies. It forwards them to
   * the constructor unchanged and in the same order.
   */
  public static TakePhotoViewModel newInstance(NorsaLiaRepository norsaLiaRepository,
      TakePhotoAnalyticsDispatcher analyticsDispatcher, CoroutineDispatcher ioDispatcher) {
    return new TakePhotoViewModel(norsaLiaRepository, analyticsDispatcher, ioDispatcher);
  }
}
