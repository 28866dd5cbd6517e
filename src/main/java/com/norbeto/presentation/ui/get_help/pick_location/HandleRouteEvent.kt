/*
 * Acts only on ToOpenGoogleMapsApp events, starting a route intent to their lat and lon; any other
 * event is ignored.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import android.content.Context

import com.norbeto.common.Events
import com.norbeto.utils.startRouteIntent

internal fun handleRouteEvent(context: Context, it: Events) {
    if (it is Events.ToOpenGoogleMapsApp) {
        context.startRouteIntent(
            it.lat,
            it.lon,
        )
    }
}
