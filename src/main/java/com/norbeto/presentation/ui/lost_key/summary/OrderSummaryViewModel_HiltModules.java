/*
 * Makes OrderSummaryViewModel findable by its fully qualified class name. BindsModule binds it
 * into a string-keyed ViewModel map, and KeyModule contributes the identical name to a string set.
 */
package com.norbeto.presentation.ui.lost_key.summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderSummaryViewModel_HiltModules {
  private OrderSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.lost_key.summary.OrderSummaryViewModel")
    public abstract ViewModel binds(OrderSummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.lost_key.summary.OrderSummaryViewModel";
    }
  }
}
