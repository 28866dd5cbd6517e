/*
 * Reports the edit-profile screen view and the change-button tap to AnalyticsTracker, each under a
 * fixed event name kept in the companion object.
 */
package com.norbeto.ui.account.editprofile

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class EditProfileTracker @Inject constructor(
  private val analyticsTracker: AnalyticsTracker
) {

  fun trackEditProfileScreen() {
    analyticsTracker.trackScreen(EDIT_PROFILE_SCREEN)
  }

  fun trackChangeClick() {
    analyticsTracker.trackCtaEvent(CHANGE_CLICK)
  }

  companion object {
    private const val CHANGE_CLICK = "edit_profile_confirm_cta"
    private const val EDIT_PROFILE_SCREEN = "edit_profile_screen"
  }
}
