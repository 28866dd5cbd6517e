/*
 * Registers BadDebtViewModel in Hilt's view-model lookup. One module binds the instance into a
 * ViewModel map under its class-name key. The other adds that same key string to a set.
 */
package com.norbeto.presentation.ui.bad_debt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BadDebtViewModel_HiltModules {
  private BadDebtViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text matches the string KeyModule returns, so change both together if the
     * class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.bad_debt.BadDebtViewModel")
    public abstract ViewModel binds(BadDebtViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.bad_debt.BadDebtViewModel";
    }
  }
}
