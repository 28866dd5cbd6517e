/*
 * Asks the Play review manager for a review flow and, only once that request succeeds, launches it
 * on the given activity with the returned ReviewInfo. Each outcome reaches exactly one callback:
 * success after the launch task completes, or failure with the exception of whichever task failed.
 */
package com.norbeto.utils.inAppReview

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class DefaultInAppReviewManager(private val reviewManager: ReviewManager) : InAppReviewManager {
    override fun launchReviewFlow(
        activity: Activity,
        onReviewRequestSuccess: () -> Unit,
        onReviewRequestFail: (Exception?) -> Unit
    ) {
        val task: Task<ReviewInfo> = reviewManager.requestReviewFlow()

        task.addOnCompleteListener { requestTaskResult ->
            if (requestTaskResult.isSuccessful) {
                val result: ReviewInfo = requestTaskResult.result
                val launchTask = reviewManager.launchReviewFlow(activity, result)
                launchTask.addOnCompleteListener { launchTaskResult ->
                    if (launchTaskResult.isSuccessful) {
                        onReviewRequestSuccess.invoke()
                    } else {
                        // The launch task's exception is forwarded unchanged and may be null,
                        // which is why the callback takes Exception?.
                        onReviewRequestFail.invoke(launchTaskResult.exception)
                    }
                }
            } else {
                // A failed request never starts the launch step.
                onReviewRequestFail.invoke(requestTaskResult.exception)
            }
        }
    }
}
