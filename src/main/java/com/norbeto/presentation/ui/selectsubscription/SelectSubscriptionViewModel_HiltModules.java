/*
 * Registers SelectSubscriptionViewModel with Hilt through two Dagger modules. BindsModule maps the
 * view model into the ViewModel bindings under its fully qualified name, and KeyModule adds the
 * same name to a key set.
 */
package com.norbeto.presentation.ui.selectsubscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectSubscriptionViewModel_HiltModules {
  private SelectSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionViewModel")
    public abstract ViewModel binds(SelectSubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the StringKey above, so the key set and the binding map refer
      // to the same view model.
      return "com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionViewModel";
    }
  }
}
