/*
 * Declares the hook through which a Dagger component injects SummaryActivity.
 */
package com.norbeto.presentation.ui.planswap.summary;

public interface SummaryActivity_GeneratedInjector {
  void injectSummaryActivity(SummaryActivity summaryActivity);
}
