/*
 * Builds PickTimeBlockOnStoreViewModel objects for Dagger by holding one Provider for each of the
 * view model's seven constructor dependencies. Callers get a factory through create, which only
 * stores the providers. Each later get call asks every provider for a value and passes the
 * results, in constructor order, to newInstance, which calls the constructor directly. The only
 * state kept between calls is the providers, so whether two view models share a repository depends
 * on how the providers passed in are scoped.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_store;

import com.norbeto.data.repositories.BikeSpecsRepository;
import com.norbeto.data.repositories.SharedPreferenceRepository;
import com.norbeto.data.repositories.StoreAppointmentRepository;
import com.norbeto.data.repositories.StoreRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetUser;
import com.norbeto.data.usecases.storeappointment.BookStoreAppointment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can use it as a Provider of the view model; no view
 * model is cached, so each get returns a new object.
 */
public final class PickTimeBlockOnStoreViewModel_Factory implements Factory<PickTimeBlockOnStoreViewModel> {
  private final Provider<BookStoreAppointment> bookStoreAppointmentProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public PickTimeBlockOnStoreViewModel_Factory(
      Provider<BookStoreAppointment> bookStoreAppointmentProvider,
      Provider<GetUser> getUserProvider,
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.bookStoreAppointmentProvider = bookStoreAppointmentProvider;
    this.getUserProvider = getUserProvider;
    this.storeAppointmentRepositoryProvider = storeAppointmentRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.bikeSpecsRepositoryProvider = bikeSpecsRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public PickTimeBlockOnStoreViewModel get() {
    // Providers are queried left to right in constructor order, and a provider that throws stops
    // creation before the constructor runs; resolved values are not kept, so the next get resolves
    // them again.
    return newInstance(bookStoreAppointmentProvider.get(), getUserProvider.get(), storeAppointmentRepositoryProvider.get(), storeRepositoryProvider.get(), planningSwapRepositoryProvider.get(), bikeSpecsRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  /**
   * Only stores the seven providers and calls get on none of them, so no dependency is resolved
   * until the first get on the returned factory.
   */
  public static PickTimeBlockOnStoreViewModel_Factory create(
      Provider<BookStoreAppointment> bookStoreAppointmentProvider,
      Provider<GetUser> getUserProvider,
      Provider<StoreAppointmentRepository> storeAppointmentRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<BikeSpecsRepository> bikeSpecsRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new PickTimeBlockOnStoreViewModel_Factory(bookStoreAppointmentProvider, getUserProvider, storeAppointmentRepositoryProvider, storeRepositoryProvider, planningSwapRepositoryProvider, bikeSpecsRepositoryProvider, sharedPreferenceRepositoryProvider);
  }

  /**
   * Lets code that already holds the seven dependencies build the view model without providers;
   * get also goes through here, so a change to the view model constructor needs matching changes
   * to this signature, get and create.
   */
  public static PickTimeBlockOnStoreViewModel newInstance(BookStoreAppointment bookStoreAppointment,
      GetUser getUser, StoreAppointmentRepository storeAppointmentRepository,
      StoreRepository storeRepository, PlanningSwapRepository planningSwapRepository,
      BikeSpecsRepository bikeSpecsRepository, SharedPreferenceRepository sharedPreferenceRepository) {
    return new PickTimeBlockOnStoreViewModel(bookStoreAppointment, getUser, storeAppointmentRepository, storeRepository, planningSwapRepository, bikeSpecsRepository, sharedPreferenceRepository);
  }
}
