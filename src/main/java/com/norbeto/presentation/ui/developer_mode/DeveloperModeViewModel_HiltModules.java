/*
 * Adds DeveloperModeViewModel to a String-keyed ViewModel map through BindsModule, and adds its
 * fully qualified class name to a String set through KeyModule. Both literals name the same class
 * and must change together. The private constructors keep each of the three classes from being
 * instantiated from outside.
 */
package com.norbeto.presentation.ui.developer_mode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeveloperModeViewModel_HiltModules {
  private DeveloperModeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.developer_mode.DeveloperModeViewModel")
    public abstract ViewModel binds(DeveloperModeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.developer_mode.DeveloperModeViewModel";
    }
  }
}
