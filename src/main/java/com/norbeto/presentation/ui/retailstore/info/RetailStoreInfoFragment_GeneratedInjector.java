/*
 * Declares the single method through which a RetailStoreInfoFragment receives its dependencies.
 */
package com.norbeto.presentation.ui.retailstore.info;

public interface RetailStoreInfoFragment_GeneratedInjector {
  void injectRetailStoreInfoFragment(RetailStoreInfoFragment retailStoreInfoFragment);
}
