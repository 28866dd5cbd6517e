/*
 * Turns navigation events into Android actions through the held context: an opening-hours event
 * starts OpeningHoursActivity for the event's store id, and a maps event starts a route intent to
 * the event's coordinates.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import android.content.Context

import com.norbeto.common.Events
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity
import com.norbeto.utils.startRouteIntent

private class StoreEventHandler(
    private val context: Context
): suspend (Events) -> Unit {
    override suspend fun invoke(event: Events) {
        // Every other Events subtype falls through to the empty branch and does nothing.
        when (event) {
            is Events.ToStoreOpenHours -> {
                event.apply { OpeningHoursActivity.start(context, storeId) }
            }
            is Events.ToOpenGoogleMapsApp -> {
                event.apply { context.startRouteIntent(lat, lon) }
            }
            else -> {}
        }
    }
}
