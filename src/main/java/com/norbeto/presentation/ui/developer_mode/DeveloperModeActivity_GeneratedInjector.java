/*
 * Declares one method for injecting dependencies into a DeveloperModeActivity instance.
 */
package com.norbeto.presentation.ui.developer_mode;

public interface DeveloperModeActivity_GeneratedInjector {
  void injectDeveloperModeActivity(DeveloperModeActivity developerModeActivity);
}
