/*
 * Declares the one entry point that injects fields into an IssueSelectionActivity.
 */
package com.norbeto.presentation.ui.planswap.selectissues;

public interface IssueSelectionActivity_GeneratedInjector {
  void injectIssueSelectionActivity(IssueSelectionActivity issueSelectionActivity);
}
