/*
 * Exposes the analytics repository through composition and logs a screen-view event for a named
 * screen. The repository is read from LocalAnalyticsHelper unless the caller passes one.
 */
@file:JvmName("AnalyticsHelperKt")

package com.norbeto.common.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import app.config.DisposableLifecycleEffect

/**
 * Defaults to NoOpAnalyticsHelper, so events are dropped when no repository has been provided
 * higher in the composition.
 */
val LocalAnalyticsHelper =
    staticCompositionLocalOf<AnalyticsRepository> { NoOpAnalyticsHelper() }

@Composable
fun TrackScreenViewEvent(
    screenName: String,
    repository: AnalyticsRepository = LocalAnalyticsHelper.current,
) {
    // Only an onResume callback is passed, so the event is sent from resume handling rather than
    // once at composition.
    DisposableLifecycleEffect(onResume = { repository.sendEvent(LogScreenEvent(screenName)) })
}
