/*
 * Base receiver that runs Hilt field injection at the start of the first onReceive, looking up the
 * injector component from the delivered Context. The volatile flag and lock let concurrent first
 * deliveries inject exactly once.
 */
package com.norbeto.data.broadcastreceivers;

import dagger.hilt.internal.UnsafeCasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_ChooserSelectionReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    // Double-checked locking so the receiver is injected only once
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ChooserSelectionReceiver_GeneratedInjector injector =
              (ChooserSelectionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          ChooserSelectionReceiver receiver = (ChooserSelectionReceiver) UnsafeCasts.unsafeCast(this);
          injector.injectChooserSelectionReceiver(receiver);
          // Set only after injection returns, so a thrown failure leaves it false and the next
          // delivery retries.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    this.inject(context);
  }
}
