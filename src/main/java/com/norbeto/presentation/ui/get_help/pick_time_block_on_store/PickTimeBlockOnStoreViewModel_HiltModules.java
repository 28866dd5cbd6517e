/*
 * Registers PickTimeBlockOnStoreViewModel with Hilt's view model multibindings through two nested
 * modules. BindsModule puts the view model into a map of ViewModel, and KeyModule adds the same
 * key string to a set of strings.
 */
package com.norbeto.presentation.ui.get_help.pick_time_block_on_store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PickTimeBlockOnStoreViewModel_HiltModules {
  private PickTimeBlockOnStoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the view model's fully qualified class name and must equal the string
     * KeyModule returns, so a rename or move changes both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.get_help.pick_time_block_on_store.PickTimeBlockOnStoreViewModel")
    public abstract ViewModel binds(PickTimeBlockOnStoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.get_help.pick_time_block_on_store.PickTimeBlockOnStoreViewModel";
    }
  }
}
