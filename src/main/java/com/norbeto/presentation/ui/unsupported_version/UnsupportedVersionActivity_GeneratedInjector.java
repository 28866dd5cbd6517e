/*
 * Lets the activity's generated component inject an UnsupportedVersionActivity, as the splash and
 * start bases do for their own activities.
 */
package com.norbeto.presentation.ui.unsupported_version;

public interface UnsupportedVersionActivity_GeneratedInjector {
  void injectUnsupportedVersionActivity(UnsupportedVersionActivity unsupportedVersionActivity);
}
