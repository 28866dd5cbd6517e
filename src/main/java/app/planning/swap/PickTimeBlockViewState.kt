/*
 * Immutable screen state for picking a time block, replaced by copy on every change.
 */
package app.planning.swap

import com.norbeto.data.models.Location
import com.norbeto.data.models.planning_engine.Timeslot

/**
 * Every field has a default, so PickTimeBlockViewState() is the starting state with nothing
 * selected and no banner.
 */
data class PickTimeBlockViewState(
    val loading: Boolean = false,
    val selectedTimeslot: Timeslot? = null,
    val showTimeSlotExpiredBanner: Boolean = false,
    val location: Location? = null,
)
