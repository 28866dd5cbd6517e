/*
 * One method that injects the members of an AnalyticsLoggerActivity.
 */
package com.norbeto.presentation.ui.analytics_logger;

public interface AnalyticsLoggerActivity_GeneratedInjector {
  void injectAnalyticsLoggerActivity(AnalyticsLoggerActivity analyticsLoggerActivity);
}
