package app.planning.swap

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.planning_engine.Timeslot

/**
 * What PlanningSwapViewModel tells its screens' view models about the store, day and slot the
 * user picks. onDefaultTimeslotSelected and onTimeslotChanged do nothing unless overridden.
 */
interface PlanningSwapCallbacks {
    /**
     * A freshly loaded day preselects its first slot.
     */
    fun onDefaultTimeslotSelected(timeslot: Timeslot) {}

    fun onTimeslotSelected(timeslot: Timeslot?)

    fun onTimeslotChanged(timeSlot: Timeslot) {}

    fun onStoreSelected(store: Store)
}
