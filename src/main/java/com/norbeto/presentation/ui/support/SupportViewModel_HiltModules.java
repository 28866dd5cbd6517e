/*
 * Registers SupportViewModel with Hilt under its fully qualified class name. KeyModule adds the
 * name to a set of strings, and BindsModule binds the view model into a ViewModel map under the
 * same key.
 */
package com.norbeto.presentation.ui.support;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class SupportViewModel_HiltModules {
  private SupportViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.support.SupportViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text must equal the string KeyModule.provide returns, or the key set and the
     * map will disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.support.SupportViewModel")
    public abstract ViewModel binds(SupportViewModel vm);
  }
}
