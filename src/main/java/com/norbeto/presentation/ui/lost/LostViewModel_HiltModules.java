/*
 * Registers LostViewModel for Hilt's view model lookup. BindsModule adds the view model to a
 * ViewModel map under its class name, and KeyModule adds the same name to a string set.
 */
package com.norbeto.presentation.ui.lost;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LostViewModel_HiltModules {
  private LostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string in KeyModule.provide are separate literals that must stay equal
     * for the two bindings to refer to the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.lost.LostViewModel")
    public abstract ViewModel binds(LostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.lost.LostViewModel";
    }
  }
}
