/*
 * Extends AnalyticsHelper with logging calls for profile edit clicks and successful edits.
 */
package com.norbeto.analytics.account.profile

import com.norbeto.common.analytics.AnalyticsHelper

interface ProfileAnalyticsHelper : AnalyticsHelper {

    fun logEditClicked()
    fun logEditProfileSuccessful()
}
