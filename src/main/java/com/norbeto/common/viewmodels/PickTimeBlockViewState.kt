/*
 * Immutable state for picking a time block; the defaults give an idle state with nothing selected
 * or shown.
 */
package com.norbeto.common.viewmodels

import com.norbeto.data.models.Location
import com.norbeto.data.models.planning_engine.Timeslot

data class PickTimeBlockViewState(
    val loading: Boolean = false,
    val selectedTimeslot: Timeslot? = null,
    val showTimeSlotExpiredBanner: Boolean = false,
    val location: Location? = null
)
