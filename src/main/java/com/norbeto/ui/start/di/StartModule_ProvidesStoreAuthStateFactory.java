/*
 * Supplies StoreAuthState to a Dagger graph by asking the StartModule to build one from an
 * AuthStorage. get() requests an AuthStorage from its provider on every call and passes it to the
 * static providesStoreAuthState. That method calls the module again each time, so this factory
 * keeps no instance of its own.
 */
package com.norbeto.ui.start.di;

import com.norbeto.data.api.network.interceptors.AuthStorage;
import com.norbeto.data.usecases.StoreAuthState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvidesStoreAuthStateFactory implements Factory<StoreAuthState> {
  private final StartModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public StartModule_ProvidesStoreAuthStateFactory(StartModule module,
      Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public StoreAuthState get() {
    return providesStoreAuthState(module, authStorageProvider.get());
  }

  public static StartModule_ProvidesStoreAuthStateFactory create(StartModule module,
      Provider<AuthStorage> authStorageProvider) {
    return new StartModule_ProvidesStoreAuthStateFactory(module, authStorageProvider);
  }

  public static StoreAuthState providesStoreAuthState(StartModule instance,
      AuthStorage authStorage) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null StoreAuthState never reaches the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreAuthState(authStorage));
  }
}
