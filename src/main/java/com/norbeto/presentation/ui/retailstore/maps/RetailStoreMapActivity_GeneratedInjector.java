/*
 * Declares the single method through which a RetailStoreMapActivity receives its dependencies.
 */
package com.norbeto.presentation.ui.retailstore.maps;

public interface RetailStoreMapActivity_GeneratedInjector {
  void injectRetailStoreMapActivity(RetailStoreMapActivity retailStoreMapActivity);
}
