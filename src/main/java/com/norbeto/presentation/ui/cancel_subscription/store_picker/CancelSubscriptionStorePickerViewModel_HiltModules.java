/*
 * Registers CancelSubscriptionStorePickerViewModel with Dagger multibindings under its fully
 * qualified class name. BindsModule adds the view model to a String-keyed map of ViewModel, and
 * KeyModule adds the same name to a set of strings, so both literals must stay identical or the
 * set entry would not find its map entry.
 */
package com.norbeto.presentation.ui.cancel_subscription.store_picker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CancelSubscriptionStorePickerViewModel_HiltModules {
  private CancelSubscriptionStorePickerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.cancel_subscription.store_picker.CancelSubscriptionStorePickerViewModel")
    public abstract ViewModel binds(CancelSubscriptionStorePickerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.cancel_subscription.store_picker.CancelSubscriptionStorePickerViewModel";
    }
  }
}
