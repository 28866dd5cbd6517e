/*
 * Declares one method that supplies a BadDebtActivity with its injected dependencies.
 */
package com.norbeto.presentation.ui.bad_debt;

public interface BadDebtActivity_GeneratedInjector {
  void injectBadDebtActivity(BadDebtActivity badDebtActivity);
}
