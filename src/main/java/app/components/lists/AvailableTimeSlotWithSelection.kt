/*
 * Pairs a Timeslot with a mutable flag marking whether it is selected.
 */
package app.components.lists

import com.norbeto.data.models.planning_engine.Timeslot

data class AvailableTimeSlotWithSelection(val timeSlot: Timeslot, var selected: Boolean)
