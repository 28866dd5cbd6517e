/*
 * Declares the hook through which a component injects dependencies into a SpecifyIssuesActivity.
 */
package com.norbeto.presentation.ui.planswap.issuespecification;

public interface SpecifyIssuesActivity_GeneratedInjector {
  void injectSpecifyIssuesActivity(SpecifyIssuesActivity specifyIssuesActivity);
}
