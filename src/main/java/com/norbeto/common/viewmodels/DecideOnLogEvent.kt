/*
 * Callbacks for logging the two timeslot failure cases: empty results and load failures.
 */
package com.norbeto.common.viewmodels

interface DecideOnLogEvent {
    fun logEmptyTimeslots()
    fun logUnableToLoadTimeSlots()
}
