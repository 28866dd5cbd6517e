/*
 * Declares the single method through which a component injects dependencies into a
 * ChooseStoreTimeBlockActivity.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock;

public interface ChooseStoreTimeBlockActivity_GeneratedInjector {
  void injectChooseStoreTimeBlockActivity(ChooseStoreTimeBlockActivity chooseStoreTimeBlockActivity);
}
