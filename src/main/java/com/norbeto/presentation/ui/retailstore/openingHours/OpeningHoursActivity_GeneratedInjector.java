/*
 * Declares the one method a component implements to inject an OpeningHoursActivity.
 */
package com.norbeto.presentation.ui.retailstore.openingHours;

public interface OpeningHoursActivity_GeneratedInjector {
  void injectOpeningHoursActivity(
          OpeningHoursActivity openingHoursActivity);
}
