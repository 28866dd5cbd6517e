/*
 * Wires CancelSubscriptionDateTimePickerViewModel into Hilt's view-model registry using two
 * modules. BindsModule puts the instance into a ViewModel map keyed by its fully qualified class
 * name. KeyModule adds that same name to a set of strings.
 */
package com.norbeto.presentation.ui.cancel_subscription.day_time_picker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CancelSubscriptionDateTimePickerViewModel_HiltModules {
  /**
   * Private constructors here and in both nested modules stop these holders from being
   * instantiated, so only their static and abstract members are used.
   */
  private CancelSubscriptionDateTimePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.cancel_subscription.day_time_picker.CancelSubscriptionDateTimePickerViewModel")
    public abstract ViewModel binds(CancelSubscriptionDateTimePickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.cancel_subscription.day_time_picker.CancelSubscriptionDateTimePickerViewModel";
    }
  }
}
