/*
 * Builds BookAppointment objects from five providers: appointments, users, the selected
 * subscription lookup, planning swaps and DorleNoRepository. The constructor and create only hold
 * the providers, and nothing is resolved until get. get reads each provider and passes the results
 * to newInstance. newInstance is the single place here that calls the BookAppointment constructor,
 * so get and any direct caller share the same argument order.
 */
package com.norbeto.data.usecases.appointment;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.repositories.UserRepository;
import com.norbeto.data.repositories.missing_bike.DorleNoRepository;
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository;
import com.norbeto.data.usecases.GetSelectedSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookAppointment_Factory implements Factory<BookAppointment> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<PlanningSwapRepository> planningSwapRepositoryProvider;

  private final Provider<DorleNoRepository> dorleNoRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory never causes any repository
   * to be constructed.
   */
  public BookAppointment_Factory(Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<DorleNoRepository> dorleNoRepositoryProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.planningSwapRepositoryProvider = planningSwapRepositoryProvider;
    this.dorleNoRepositoryProvider = dorleNoRepositoryProvider;
  }

  @Override
  public BookAppointment get() {
    // Providers are read left to right, in the constructor's parameter order. If one throws, the
    // later ones are not called and no BookAppointment is built. Every successful call yields a
    // new instance.
    return newInstance(appointmentRepositoryProvider.get(), userRepositoryProvider.get(), getSelectedSubscriptionProvider.get(), planningSwapRepositoryProvider.get(), dorleNoRepositoryProvider.get());
  }

  public static BookAppointment_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<PlanningSwapRepository> planningSwapRepositoryProvider,
      Provider<DorleNoRepository> dorleNoRepositoryProvider) {
    return new BookAppointment_Factory(appointmentRepositoryProvider, userRepositoryProvider, getSelectedSubscriptionProvider, planningSwapRepositoryProvider, dorleNoRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes all five positionally to the
   * BookAppointment constructor, in the same order as its parameters.
   */
  public static BookAppointment newInstance(AppointmentRepository appointmentRepository,
      UserRepository userRepository, GetSelectedSubscription getSelectedSubscription,
      PlanningSwapRepository planningSwapRepository,
      DorleNoRepository dorleNoRepository) {
    return new BookAppointment(appointmentRepository, userRepository, getSelectedSubscription, planningSwapRepository, dorleNoRepository);
  }
}
