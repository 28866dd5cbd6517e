/*
 * Contract for starting an in-app review; both outcome callbacks default to doing nothing.
 */
package com.norbeto.utils.inAppReview

import android.app.Activity

interface InAppReviewManager {
    fun launchReviewFlow(
        activity: Activity,
        onReviewRequestSuccess: () -> Unit = {},
        onReviewRequestFail: (Exception?) -> Unit = {}
    )
}
