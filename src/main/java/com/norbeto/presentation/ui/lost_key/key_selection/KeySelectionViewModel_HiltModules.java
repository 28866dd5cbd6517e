/*
 * Registers KeySelectionViewModel under its fully qualified class name. KeyModule adds the name to
 * a string set, and BindsModule maps the same name to the view model as a ViewModel.
 */
package com.norbeto.presentation.ui.lost_key.key_selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KeySelectionViewModel_HiltModules {
  private KeySelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.lost_key.key_selection.KeySelectionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string that KeyModule.provide() returns, or the set names a key
     * the map lacks.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.lost_key.key_selection.KeySelectionViewModel")
    public abstract ViewModel binds(KeySelectionViewModel vm);
  }
}
