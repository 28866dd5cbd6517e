/*
 * Dagger members injector that sets the sharedPreferenceRepository field on an already built
 * ChooserSelectionReceiver. Each injectMembers call asks the provider again, so whether receivers
 * share one repository depends on how the provider is scoped.
 */
package com.norbeto.data.broadcastreceivers;

import com.norbeto.data.repositories.SharedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooserSelectionReceiver_MembersInjector implements MembersInjector {
  private final Provider sharedPreferenceRepositoryProvider;

  public ChooserSelectionReceiver_MembersInjector(
      Provider sharedPreferenceRepositoryProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  public static MembersInjector create(
      Provider sharedPreferenceRepositoryProvider) {
    return new ChooserSelectionReceiver_MembersInjector(sharedPreferenceRepositoryProvider);
  }

  public void injectMembers(Object theReceiver) {
    // Bridges the untyped MembersInjector method; any other argument type throws
    // ClassCastException.
    injectMembers((ChooserSelectionReceiver) theReceiver);
  }

  public void injectMembers(ChooserSelectionReceiver instance) {
    injectSharedPreferenceRepository(instance,
        (SharedPreferenceRepository) sharedPreferenceRepositoryProvider.get());
  }

  public static void injectSharedPreferenceRepository(ChooserSelectionReceiver instance,
      SharedPreferenceRepository sharedPreferenceRepository) {
    // Direct field write, so the field cannot be private.
    instance.sharedPreferenceRepository = sharedPreferenceRepository;
  }
}
