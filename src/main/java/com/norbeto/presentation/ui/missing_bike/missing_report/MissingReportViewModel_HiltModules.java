/*
 * Registers MissingReportViewModel for Hilt view-model injection: BindsModule maps the class's
 * fully qualified name to the view model as a ViewModel, and KeyModule contributes that same name
 * to a set of keys.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MissingReportViewModel_HiltModules {
  private MissingReportViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.missing_bike.missing_report.MissingReportViewModel")
    public abstract ViewModel binds(MissingReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the map key on binds(), so the two strings must change together.
      return "com.norbeto.presentation.ui.missing_bike.missing_report.MissingReportViewModel";
    }
  }
}
