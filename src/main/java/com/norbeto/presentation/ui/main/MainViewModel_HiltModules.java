/*
 * Registers MainViewModel under its fully qualified class name. BindsModule binds the view model
 * into a string-keyed ViewModel map, and KeyModule contributes the same name to a string set.
 */
package com.norbeto.presentation.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The same text used as the map key in BindsModule. The two must be updated together.
      return "com.norbeto.presentation.ui.main.MainViewModel";
    }
  }
}
