/*
 * Registers PickTimeBlockBrisaRexViewModel with Hilt's view model lookup in two parts. KeyModule
 * contributes the class's fully qualified name into a set of strings. BindsModule binds the view
 * model as a ViewModel into a map keyed by that same name, so renaming or moving the class means
 * updating both strings.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_field.new_planning;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PickTimeBlockBrisaRexViewModel_HiltModules {
  private PickTimeBlockBrisaRexViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.get_help.pick_time_block_on_field.new_planning.PickTimeBlockBrisaRexViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.get_help.pick_time_block_on_field.new_planning.PickTimeBlockBrisaRexViewModel")
    public abstract ViewModel binds(PickTimeBlockBrisaRexViewModel vm);
  }
}
