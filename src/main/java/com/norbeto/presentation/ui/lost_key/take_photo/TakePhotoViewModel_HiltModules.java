/*
 * Registers TakePhotoViewModel by its fully qualified class name. BindsModule adds the view model
 * to a string-keyed ViewModel map, and KeyModule adds the same name to a string set.
 */
package com.norbeto.presentation.ui.lost_key.take_photo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TakePhotoViewModel_HiltModules {
  private TakePhotoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoViewModel")
    public abstract ViewModel binds(TakePhotoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoViewModel";
    }
  }
}
