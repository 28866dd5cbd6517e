/*
 * Registers MissingReportSummaryViewModel with Dagger multibindings under its fully qualified
 * class name. BindsModule maps that name to the view model in a String-keyed ViewModel map, and
 * KeyModule adds the same name to a set of strings.
 */
package com.norbeto.presentation.ui.missing_bike.summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A collection of static modules.
 */
public final class MissingReportSummaryViewModel_HiltModules {
  private MissingReportSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only aliases the view model type into the map and adds no construction code.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.missing_bike.summary.MissingReportSummaryViewModel")
    public abstract ViewModel binds(MissingReportSummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must stay the same literal as the StringKey above, so moving or renaming the class means
     * changing both.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.missing_bike.summary.MissingReportSummaryViewModel";
    }
  }
}
