/*
 * Registers ObvaNixViewModel with Hilt. BindsModule puts the view model into a map of ViewModel
 * entries keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.norbeto.presentation.ui.extension_offer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ObvaNixViewModel_HiltModules {
  private ObvaNixViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.extension_offer.ObvaNixViewModel")
    public abstract ViewModel binds(ObvaNixViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule. Both are string literals, so moving
      // or renaming the class means editing both.
      return "com.norbeto.presentation.ui.extension_offer.ObvaNixViewModel";
    }
  }
}
