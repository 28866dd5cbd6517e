/*
 * Supplies GetAppointmentBlocks by fetching an AppointmentRepository from its provider and passing
 * it to the module's providesGetAppointmentBlocks method. The module object is fixed at
 * construction, while the repository is looked up on each get(). The returned use case must not be
 * null, or the call fails immediately.
 */
package com.norbeto.ui.planswap.appointmenttimeblock.di;

import com.norbeto.data.repositories.AppointmentRepository;
import com.norbeto.data.usecases.GetAppointmentBlocks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAppointmentTimeBlockModule_ProvidesGetAppointmentBlocks$app_prodReleaseFactory implements Factory<GetAppointmentBlocks> {
  private final ChooseAppointmentTimeBlockModule module;

  /**
   * A provider rather than a repository instance, so resolving the repository is deferred until
   * get() is called.
   */
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public ChooseAppointmentTimeBlockModule_ProvidesGetAppointmentBlocks$app_prodReleaseFactory(
      ChooseAppointmentTimeBlockModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.module = module;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public GetAppointmentBlocks get() {
    // Each call resolves the repository and asks the module again, so repeated get() calls share
    // an instance only if the module or the repository binding is scoped to do so.
    return providesGetAppointmentBlocks$app_prodRelease(module, appointmentRepositoryProvider.get());
  }

  public static ChooseAppointmentTimeBlockModule_ProvidesGetAppointmentBlocks$app_prodReleaseFactory create(
      ChooseAppointmentTimeBlockModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new ChooseAppointmentTimeBlockModule_ProvidesGetAppointmentBlocks$app_prodReleaseFactory(module, appointmentRepositoryProvider);
  }

  public static GetAppointmentBlocks providesGetAppointmentBlocks$app_prodRelease(
      ChooseAppointmentTimeBlockModule instance, AppointmentRepository appointmentRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, and
    // otherwise returns the same use case object.
    return Preconditions.checkNotNullFromProvides(instance.providesGetAppointmentBlocks$app_prodRelease(appointmentRepository));
  }
}
