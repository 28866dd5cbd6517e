/*
 * Registers OrderConfirmationViewModel under its fully qualified class name. BindsModule puts the
 * view model into a string-keyed map of ViewModel bindings. KeyModule adds the same name to a set
 * of strings.
 */
package com.norbeto.presentation.ui.lost_key.order_confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderConfirmationViewModel_HiltModules {
  private OrderConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel")
    public abstract ViewModel binds(OrderConfirmationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.lost_key.order_confirmation.OrderConfirmationViewModel";
    }
  }
}
