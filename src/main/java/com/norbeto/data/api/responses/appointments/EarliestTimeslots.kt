/*
 * Contract for an earliest available timeslot: an optional id, an address, and start and end
 * strings.
 */
package com.norbeto.data.api.responses.appointments

import com.norbeto.data.models.Location

interface EarliestTimeslots {
    val timeslotId: String?
    val address: Location
    val nearestTimeslotStart: String
    val nearestTimeslotEnd: String
}
