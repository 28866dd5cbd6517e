/*
 * Sets the sharedPreferenceRepository field of MyFirebaseMessagingService from a provider.
 * injectMembers reads the provider once per call, and the static setter lets other code assign the
 * field directly.
 */
package com.norbeto.data.services;

import com.norbeto.data.repositories.SharedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(sharedPreferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Each call overwrites the field with the provider's current value.
    injectSharedPreferenceRepository(instance, sharedPreferenceRepositoryProvider.get());
  }

  public static void injectSharedPreferenceRepository(MyFirebaseMessagingService instance,
      SharedPreferenceRepository sharedPreferenceRepository) {
    // Writes the field directly, so the service's field must stay visible to this package for this
    // line to compile.
    instance.sharedPreferenceRepository = sharedPreferenceRepository;
  }
}
