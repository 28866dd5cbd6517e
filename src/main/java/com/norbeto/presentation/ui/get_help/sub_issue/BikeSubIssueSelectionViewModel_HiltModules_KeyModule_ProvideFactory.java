/*
 * Wraps the key string from KeyModule in a stateless Dagger Factory and rejects a null return.
 * create always returns the one instance from the holder class.
 */
package com.norbeto.presentation.ui.get_help.sub_issue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BikeSubIssueSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BikeSubIssueSelectionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BikeSubIssueSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is not loaded until create first reads INSTANCE, so the instance is built on demand
   * and only once.
   */
  private static final class InstanceHolder {
    private static final BikeSubIssueSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BikeSubIssueSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
