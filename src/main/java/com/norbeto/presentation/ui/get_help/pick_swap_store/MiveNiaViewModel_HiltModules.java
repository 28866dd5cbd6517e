/*
 * Registers MiveNiaViewModel with Hilt as two contributions: a ViewModel map entry keyed by a
 * string, and a set entry carrying that same string.
 */
package com.norbeto.presentation.ui.get_help.pick_swap_store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MiveNiaViewModel_HiltModules {
  private MiveNiaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model to the ViewModel type without a method body; keep this key equal to the
     * string in KeyModule.provide().
     */
    @Binds
    @IntoMap
    @StringKey(
        "com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewModel")
    public abstract ViewModel binds(MiveNiaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewModel";
    }
  }
}
