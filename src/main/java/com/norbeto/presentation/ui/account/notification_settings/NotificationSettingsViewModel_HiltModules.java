/*
 * Registers NotificationSettingsViewModel under its fully qualified class name. BindsModule puts
 * the view model into a string-keyed map of ViewModel bindings. KeyModule adds the same string to
 * a set of strings, so changing one key means changing the other.
 */
package com.norbeto.presentation.ui.account.notification_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationSettingsViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a plain container that cannot be instantiated.
   */
  private NotificationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.account.notification_settings.NotificationSettingsViewModel")
    public abstract ViewModel binds(NotificationSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey on binds above.
      return "com.norbeto.presentation.ui.account.notification_settings.NotificationSettingsViewModel";
    }
  }
}
