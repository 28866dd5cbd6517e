/*
 * Registers AccountViewModel through two Dagger modules. BindsModule puts the instance into a map
 * of ViewModel keyed by the class's fully qualified name, and KeyModule adds that same name to a
 * set of strings. Both literals must stay identical, so moving or renaming the class means
 * updating both.
 */
package com.norbeto.presentation.ui.main.bottom_nav.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.main.bottom_nav.account.AccountViewModel")
    public abstract ViewModel binds(AccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.main.bottom_nav.account.AccountViewModel";
    }
  }
}
