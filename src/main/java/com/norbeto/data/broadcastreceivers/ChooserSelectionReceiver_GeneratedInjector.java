/*
 * Hilt component contract that injects a ChooserSelectionReceiver's dependencies into an existing
 * instance.
 */
package com.norbeto.data.broadcastreceivers;

public interface ChooserSelectionReceiver_GeneratedInjector {
  void injectChooserSelectionReceiver(ChooserSelectionReceiver broadcastReceiver);
}
