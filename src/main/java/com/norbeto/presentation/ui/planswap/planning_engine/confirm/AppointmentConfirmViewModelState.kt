/*
 * Immutable screen state for confirming an appointment: chosen location and timeslot, related
 * issues, an expiry time, a loading flag and three error flags.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm

import com.norbeto.data.Issue
import com.norbeto.data.models.Location
import com.norbeto.data.models.planning_engine.Timeslot
import java.time.ZonedDateTime

/**
 * Every property has a default, so the no-argument constructor gives a non-loading state with no
 * data and no error shown.
 */
data class AppointmentConfirmViewModelState(
    val loading: Boolean = false,
    val location: Location? = null,
    val timeslot: Timeslot? = null,
    val issues: List<Issue>? = null,
    val expireDate: ZonedDateTime? = null,
    val showGenericError: Boolean = false,
    val showTimeslotExpired: Boolean = false,
    val showTimeslotUnavailable: Boolean = false,
)
