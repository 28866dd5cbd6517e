/*
 * Registers LormeNexViewModel with Hilt. BindsModule places the view model in a map of ViewModel
 * entries keyed by its fully qualified class name, and KeyModule contributes that same name to a
 * set of strings.
 */
package com.norbeto.presentation.ui.get_help.choose_field_address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LormeNexViewModel_HiltModules {
  private LormeNexViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel")
    public abstract ViewModel binds(LormeNexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule exactly. Both are hard-coded literals, so moving
      // or renaming the class requires updating them together.
      return "com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel";
    }
  }
}
