/*
 * Adds SubscriptionViewModel to Dagger's ViewModel map under its fully qualified class name
 * through BindsModule, and adds the same name to a string set through KeyModule.
 */
package com.norbeto.presentation.ui.account.subscription.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.account.subscription.detail.SubscriptionViewModel")
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the @StringKey text above character for character so that both entries
      // refer to one class.
      return "com.norbeto.presentation.ui.account.subscription.detail.SubscriptionViewModel";
    }
  }
}
