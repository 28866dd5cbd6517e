/*
 * Registers StoreViewModel with Hilt's view-model lookup: BindsModule puts it into a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of keys.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoreViewModel_HiltModules {
  private StoreViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.main.bottom_nav.store.StoreViewModel")
    public abstract ViewModel binds(StoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal matches the map key on binds(), so renaming or moving the class means
      // changing both strings together.
      return "com.norbeto.presentation.ui.main.bottom_nav.store.StoreViewModel";
    }
  }
}
