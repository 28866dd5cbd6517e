package app.planning.swap

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.planning_engine.Timeslot

/**
 * What a store time-slot screen hears from [PlanningSwapViewModel]: the first slot of a loaded
 * day picked by default, a slot picked or changed by the user, and a store chosen. Each does
 * nothing unless the screen's view model overrides it.
 */
interface PlanningSwapCallbacks {
    fun onDefaultTimeslotSelected(timeslot: Timeslot) {}

    fun onTimeslotSelected(timeslot: Timeslot?) {}

    fun onTimeslotChanged(timeSlot: Timeslot) {}

    fun onStoreSelected(store: Store) {}
}
