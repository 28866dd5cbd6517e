/*
 * Registers BikeViewModel through Dagger multibindings. BindsModule adds the instance to a map of
 * ViewModel under its fully qualified class name, and KeyModule adds that same name to a string
 * set. Renaming or moving the class needs both string literals updated together.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BikeViewModel_HiltModules {
  private BikeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.main.bottom_nav.bike.BikeViewModel")
    public abstract ViewModel binds(BikeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.main.bottom_nav.bike.BikeViewModel";
    }
  }
}
