/*
 * Adds BikeSubIssueSelectionViewModel to Hilt's view model map under its fully qualified class
 * name. It also adds that name to a set of strings, with one nested module for each binding.
 */
package com.norbeto.presentation.ui.get_help.sub_issue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BikeSubIssueSelectionViewModel_HiltModules {
  private BikeSubIssueSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay equal to the string KeyModule.provide returns; otherwise the map entry
     * and the set entry name different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.norbeto.presentation.ui.get_help.sub_issue.BikeSubIssueSelectionViewModel")
    public abstract ViewModel binds(BikeSubIssueSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norbeto.presentation.ui.get_help.sub_issue.BikeSubIssueSelectionViewModel";
    }
  }
}
