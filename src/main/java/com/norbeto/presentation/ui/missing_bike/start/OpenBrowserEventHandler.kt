/*
 * Turns a ToOpenBrowser event into a browser intent for its URL, using the given context to start
 * it.
 */
package com.norbeto.presentation.ui.missing_bike.start

import android.content.Context
import com.norbeto.common.Events
import com.norbeto.utils.startOpenBrowserIntent

internal suspend fun handleOpenBrowserEvent(context: Context, event: Events) {
    when (event) {
        is Events.ToOpenBrowser -> {
            context.startOpenBrowserIntent(event.url)
        }
        // Other events are not handled on this screen
        else -> {}
    }
}
