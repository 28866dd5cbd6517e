/*
 * Declares the hook through which an InvoicesActivity receives its injected fields.
 */
package com.norbeto.presentation.ui.account.invoice;

public interface InvoicesActivity_GeneratedInjector {
  void injectInvoicesActivity(InvoicesActivity invoicesActivity);
}
