/*
 * Supplies BookStoreAppointment by resolving a StoreAppointmentRepository and a UserRepository and
 * handing both to a SummaryModule method. It has the same shape as the BookAppointment factory,
 * but the store repository takes the place of the appointment repository. Its result matches the
 * first dependency that the presenter factory in this package takes.
 */
package com.norbeto.ui.planswap.summary.di;

import com.norbeto.data.repositories.StoreAppointmentRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryModule_ProvidesBookStoreAppointment$app_prodReleaseFactory implements Factory<BookStoreAppointment> {
  private final SummaryModule module;

  /**
   * The store-specific repository. It is fetched fresh on each get() rather than at construction.
   */
  private final Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider;

  /**
   * The same UserRepository type is also required by the BookAppointment factory.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public SummaryModule_ProvidesBookStoreAppointment$app_prodReleaseFactory(SummaryModule module,
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.storeAppointmentRepositoryProvider = storeAppointmentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookStoreAppointment get() {
    // The store repository is resolved before the user repository by left-to-right argument
    // evaluation. No result is cached, so each call creates a new use case.
    return providesBookStoreAppointment$app_prodRelease(module, storeAppointmentRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SummaryModule_ProvidesBookStoreAppointment$app_prodReleaseFactory create(
      SummaryModule module, Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Stores the providers without resolving them, so building the factory has no lookup cost.
    return new SummaryModule_ProvidesBookStoreAppointment$app_prodReleaseFactory(module, storeAppointmentRepositoryProvider, userRepositoryProvider);
  }

  public static BookStoreAppointment providesBookStoreAppointment$app_prodRelease(
      SummaryModule instance, StoreAppointmentRepository storeAppointmentRepository,
      UserRepository userRepository) {
    // A null returned by the module causes a NullPointerException here instead of being handed to
    // the presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesBookStoreAppointment$app_prodRelease(storeAppointmentRepository, userRepository));
  }
}
