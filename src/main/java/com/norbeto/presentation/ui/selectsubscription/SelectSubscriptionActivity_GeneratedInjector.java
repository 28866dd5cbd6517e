/*
 * Declares the one method a component implements to inject a SelectSubscriptionActivity.
 */
package com.norbeto.presentation.ui.selectsubscription;

public interface SelectSubscriptionActivity_GeneratedInjector {
  void injectSelectSubscriptionActivity(SelectSubscriptionActivity selectSubscriptionActivity);
}
