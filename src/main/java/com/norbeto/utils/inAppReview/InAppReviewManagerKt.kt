/*
 * Gives composables a review manager built from the application context and kept across
 * recompositions.
 */
@file:JvmName("InAppReviewManagerKt")

package com.norbeto.utils.inAppReview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.play.core.review.ReviewManagerFactory

@Composable
fun rememberInAppReviewManager(): InAppReviewManager {
    val applicationContext = LocalContext.current.applicationContext

    // remember has no keys, so the manager is created on first composition and the context
    // captured then is reused afterwards.
    val reviewManager = remember {
        DefaultInAppReviewManager(
            ReviewManagerFactory.create(applicationContext)
        )
    }

    return reviewManager
}
