/*
 * Converts planning-engine timeslot responses into domain objects and builds the remark maps and
 * member payload used when creating appointments; defect remarks fall back to fixed default values
 * when they have no sub-defects.
 */
package com.norbeto.data.repositories.planning_engine

import com.norbeto.data.api.requests.planning_engine.CreateAppointmentRequestDTO
import com.norbeto.data.api.responses.planning_engine.AvailableTimeslotsResponseDTO
import com.norbeto.data.api.responses.user.Subscription
import com.norbeto.data.models.User
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.models.defects.formatSubDefectsForPlanningEngine
import com.norbeto.data.models.planning_engine.Timeslot
import java.time.ZonedDateTime

fun AvailableTimeslotsResponseDTO.toDomain(): Pair<ZonedDateTime, List<Timeslot>> {
    // ZonedDateTime.parse throws if expiresAt is not in ISO zoned date-time form, which fails the
    // whole conversion.
    val expiresAtZonedDateTime = ZonedDateTime.parse(this.expiresAt)
    // The per-date grouping is dropped: slots keep their date order, then their order within each
    // date.
    val timeSlotList = availableDates
        .flatMap {
            it.timeslots.map { timeslot ->
                timeslot.toDomain()
            }
        }
    return expiresAtZonedDateTime to timeSlotList
}

fun AvailableTimeslotsResponseDTO.TimeslotDTO.toDomain(): Timeslot {
    return Timeslot(
        id = this.timeslotId,
        startTime = this.startTime,
        endTime = this.endTime,
    )
}

/**
 * Marks the season as a selected remark, for example "winter" becomes {winter: ["true"]}.
 */
fun formatSeasonalCheckupRemarks(season: String): Map<String, List<String>> {
    return mapOf(
        season to listOf("true")
    )
}

fun User.toCreateAppointmentRequestMemberDTO(
    selectedSubscription: Subscription
): CreateAppointmentRequestDTO.CreateAppointmentRequestMemberDTO {
    return CreateAppointmentRequestDTO.CreateAppointmentRequestMemberDTO(
        emailAddress = this.email,
        firstName = this.firstName,
        locale = this.country,
        memberNumber = this.customerNumber,
        subscriptionNumber = selectedSubscription.subscriptionNumber,
        telephoneNumber = this.phoneNumber
    )
}

fun List<Defects>.toMapDefects() : Map<String, List<String>> {
    // associate keeps the last entry when remark names repeat; an issue with no sub-defects gets a
    // default, e.g. "Light" maps to ["Not Working or Broken"] and any unlisted name to ["true"].
    return this.associate { defects ->
        defects.remarkName to if (defects.listOfSubDefects.isEmpty()){
            when {
                defects.remarkName == "Ebike" -> {
                    listOf("Does not Turn On")
                }
                defects.remarkName == "Light" -> {
                    listOf("Not Working or Broken")
                }
                else -> {
                    listOf("true")
                }
            }
        } else {
            formatSubDefectsForPlanningEngine(defects)
        }
    }
}
